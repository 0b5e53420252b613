/*
 * Copying an empty OBS with set() into one holding 5.0 must leave it empty.
 */
package com.qualara.java_client.core.documents.data.dictionary;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OBSTest {

   @Test
   void copyOfEmptyValueIsEmpty()
   {
      OBS copy = new OBS(5.0);
      copy.set(new OBS());
      assertTrue(copy.isEmpty());
   }
}
