/*
 * Paints a one-pixel gray rounded rectangle around a component and reserves 4 pixels above and
 * below and 8 at each side, so the component's content stays clear of the line.
 */
package InfineLib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import javax.swing.border.AbstractBorder;

/**
 * A gray line border with rounded corners for the screens' text fields.
 */
public class RoundedCornerBorder extends AbstractBorder {

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // Drawing on a disposed copy keeps the antialiasing hint and colour from leaking into the
        // component's own painting.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Color.GRAY);
        // Subtracting one keeps the line inside the bounds; 12 is the corner arc's width and
        // height.
        g2.drawRoundRect(x, y, width - 1, height - 1, 12, 12);
        g2.dispose();
    }

    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(4, 8, 4, 8);
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        // Fills the passed object instead of allocating one; the values must match the
        // one-argument version.
        insets.set(4, 8, 4, 8);
        return insets;
    }
}
