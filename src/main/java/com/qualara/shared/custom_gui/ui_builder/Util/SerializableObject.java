package com.qualara.shared.custom_gui.ui_builder.Util;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Objects that write and read their own fields under an explicit version number. The reader's
 * version selects which fields to read.
 */
public interface SerializableObject extends Serializable {
    /**
     * Returns the runtime type of the object
     */
    public String getClassName();

    /**
     * Writes all of the fields in this object such that the object can be
     * properly serialized/deserialized using readVersionedObject. The
     * writeVersionedObject method should be careful of the prior versions
     * supported and it should write what is needed for both prior readers as
     * well as the current implementation of the reader on the current version
     * of the serialized object.
     * 
     * @param aOOS
     *            ObjectOutputStream to which the object contents are written.
     * @param aVersion
     *            version of the Object being serialized
     * 
     * @return true if the object was serialized.
     * @throws Exception
     */
    public boolean writeVersionedObject(ObjectOutputStream aOOS,
            int aVersion) throws Exception;

    /**
     * reads all of the fields in this object and sets the object state so
     * that this object behaves just as the object serialized with
     * writeVersionedObject. Use the recorded version number as a controller for
     * the deserialization code included in readVersionedObject.
     * 
     * @param ois
     *            The ObjectInputStream from which the object contents are read.
     * @param version
     *            version of the Object being deserialized
     * 
     * @return true if the object could be deserialized.
     * @throws Exception
     */
    public boolean readVersionedObject(ObjectInputStream ois, int version)
            throws Exception;
}
