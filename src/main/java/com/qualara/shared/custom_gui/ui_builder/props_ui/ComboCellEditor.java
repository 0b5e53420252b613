/*
 * Edits table cells through one reused combo box: the table calls getTableCellEditorComponent to
 * colour the combo and preselect the cell's value, then reads the choice back with
 * getCellEditorValue. The constructors offer true and false, a fixed String list, or a list that
 * can be made editable with its typed text capped at maxChars.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 *  Table cell editor backed by a combo box.
 *
 */

public class ComboCellEditor extends AbstractCellEditor implements TableCellEditor
{
  public JComboBox mCombo ;
  public ComboCellEditor()
  {
    super() ;
    // default to boolean
    Boolean [] items = { true , false } ;
    mCombo = new JComboBox( items ) ;
    mCombo.setEditable( false ) ;
  }

  public ComboCellEditor(String [] items)
  {
    super() ;
    mCombo = new JComboBox( items ) ;
    mCombo.setEditable( false ) ;
  }
  
  public ComboCellEditor(String [] items, boolean editable, final int maxChars)
  {
    super() ;
    DefaultComboBoxModel model = new DefaultComboBoxModel(items);
    mCombo = new JComboBox( model ) ;
    mCombo.setEditable(editable) ;
    if (editable)
    {
      // Limit the typed text to maxChars characters
      mCombo.getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent event) {
    	  char key = event.getKeyChar();
            // With maxChars 3 and abc already typed, a fourth key is consumed and dropped.
            if ((mCombo.getEditor().getItem().toString().length() >= maxChars)) {
                event.consume();
            }
    	  }
      });

      // Requires a non-empty items array, since JComboBox rejects index 0 of an empty model.
      mCombo.setSelectedIndex(0);
    }
  }

  public Object getCellEditorValue()
  {
    return mCombo.getSelectedItem() ;
  }

  public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column )
    {
      if (isSelected ) 
      {
        mCombo.setForeground( table.getSelectionForeground() ) ;
        mCombo.setBackground( table.getSelectionBackground() ) ;
      } 
      else 
      {
        mCombo.setForeground( table.getForeground() ) ;
        mCombo.setBackground( table.getBackground() ) ;
      }
      
      // A non-editable combo ignores an item missing from its list, so an empty value becomes null
      // to clear the selection left over from the previous cell.
      if ( "".equals( value )) 
      {
        value = null ;
      }

      mCombo.setSelectedItem( value ) ;

      return mCombo ;
    }

}
