package com.qualara.shared.syntaxeditor;

import javax.swing.text.AbstractDocument;
import javax.swing.text.BoxView;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * Editor kit of the syntax panes: the section view holds one LineView per line (paragraph), which
 * keeps the editor's per-line state.
 */
class NumberedEditorKit extends StyledEditorKit
{
    private ViewFactory mViewFactory = new LineViewFactory();

    /**
     * @param syntaxMasterPanel not used; the line views read what they paint from their pane
     */
    NumberedEditorKit(SyntaxMasterPanel syntaxMasterPanel)
    {
    }

    public ViewFactory getViewFactory()
    {
        return mViewFactory;
    }

    private class LineViewFactory implements ViewFactory
    {
        public View create(Element elem)
        {
            String kind = elem.getName();
            if (AbstractDocument.ParagraphElementName.equals(kind))
                return new LineView(elem);
            if (AbstractDocument.SectionElementName.equals(kind))
                return new BoxView(elem, View.Y_AXIS);
            if (StyleConstants.ComponentElementName.equals(kind))
                return new ComponentView(elem);
            if (StyleConstants.IconElementName.equals(kind))
                return new IconView(elem);
            return new LabelView(elem);
        }
    }
}
