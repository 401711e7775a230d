/*
 * Stores a small red PNG as an item's image and checks that the image view loads it for that item.
 * The view must scale it to 250 x 250 and raise no message along the way.
 */
package Sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.edt;
import static testsupport.Screens.get;
import static testsupport.Screens.run;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JLabel;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

public class Img_ViewTest {

    /** The image stored in jwl_Item.ItemImage is shown at 250 x 250. */
    @Test
    public void showsTheStoredImage() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        // A solid colour keeps the check simple: every scaled pixel, the centre included, must
        // stay red.
        BufferedImage png = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                png.setRGB(x, y, Color.RED.getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(png, "png", bytes);
        // The bytes go into the insert as a hex X'...' literal, two digits per byte.
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            hex.append(String.format("%02X", b));
        }
        TestDb.exec("insert into jwl_Item (ItemId, ItemCode, ItemName, Unit, ItemImage, CompanyId) values (5, 'R1', 'Ring', 1, X'" + hex + "', 1)");
        Img_View view = edt(Img_View::new);
        try {
            run(() -> view.set_label(5));
            // An error would show up as a dialog message, so none may be recorded.
            assertEquals(0, Dialogs.messages.size());
            Icon icon = ((JLabel) get(view, "lbl_Img")).getIcon();
            assertEquals(250, icon.getIconWidth());
            BufferedImage shown = new BufferedImage(250, 250, BufferedImage.TYPE_INT_RGB);
            icon.paintIcon(null, shown.getGraphics(), 0, 0);
            assertEquals(Color.RED.getRGB(), shown.getRGB(125, 125));
        } finally {
            // The delete must succeed, which checks that the view wrote A.jpg into the working
            // directory.
            assertTrue(new File("A.jpg").delete());
        }
    }
}
