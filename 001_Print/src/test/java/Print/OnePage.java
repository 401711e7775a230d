package Print;

import static org.junit.Assert.assertEquals;

import Global.Global_2;
import java.awt.print.Printable;
import testsupport.Dialogs;
import testsupport.PrintedPage;

/** What the print tests share: the queries set without printing, and the check of page 0. */
public final class OnePage {

    private OnePage() {
    }

    /** Runs Autoprint for a printer that does not exist: it sets the queries and prints nothing. */
    public static void queriesSet(Runnable autoprint) {
        Global_2.DirectPrint = 1;
        Global_2.PrintServiceId = -1;
        try {
            autoprint.run();
        } catch (ArrayIndexOutOfBoundsException noPrinter) {
            // the queries are set
        }
    }

    /** Prints page 0: each text is drawn (white space evened out) and no message is shown. */
    public static void assertDrawn(Printable print, String... drawn) throws Exception {
        PrintedPage.of(print, 0).assertDrawn(drawn);
        assertEquals("[]", Dialogs.messages.toString());
    }
}
