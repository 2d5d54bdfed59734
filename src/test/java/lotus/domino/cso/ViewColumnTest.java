/*
 * Checks that each ViewColumn property, as returned by View.getColumns, is read from the server's
 * ViewColumnData. The two columns get distinct values in every numeric field and opposite flag
 * patterns, so a getter that reads the wrong field or bit fails. The flags2 values each pack a
 * different content alignment and header alignment.
 */
package lotus.domino.cso;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import lotus.domino.ViewColumn;
import lotus.domino.corba.ViewColumnData;

import org.junit.Test;

import standin.StandInServer;

public class ViewColumnTest {

    @Test
    public void propertiesComeFromTheColumnData() throws Exception {
        StandInServer.Session server = new StandInServer.Session();
        StandInServer.Database serverDb = new StandInServer.Database();
        StandInServer.View serverView = new StandInServer.View();
        server.databases.put("sales.db", serverDb);
        serverDb.views.put("Orders", serverView);
        ViewColumnData customer = new ViewColumnData();
        customer.title = "Customer";
        customer.fieldName = "customer";
        customer.isField = true;
        customer.position = 1;
        customer.width = 20;
        customer.listSep = 2;
        // 0x2AAA sets bits 1, 3, 5, 7, 9, 11 and 13, and 0x1555 sets bits 0, 2, 4, 6, 8, 10 and
        // 12, so between the two columns each of bits 0 to 13 is set exactly once.
        customer.flags1 = 0x2AAA;
        // 0x42 puts 2 in bits 0-1 for content alignment and 1 in bits 6-7 for header alignment.
        customer.flags2 = 0x42;
        customer.fontFace = "Serif";
        customer.fontAttrib = 4;
        customer.fontColor = 5;
        customer.fontPointSize = 11;
        customer.numDigits = 6;
        customer.numFormat = 7;
        customer.numAttrib = 8;
        customer.tDate = 9;
        customer.tTime = 10;
        customer.tZone = 12;
        customer.tStruct = 13;
        customer.isCaseSen = true;
        ViewColumnData total = new ViewColumnData();
        total.title = "Total";
        total.formula = "@Sum(price)";
        total.flags1 = 0x1555;
        // 0xC1 puts 1 in bits 0-1 and 3 in bits 6-7, which differs from the first column in both
        // places.
        total.flags2 = 0xC1;
        total.isAccentSen = true;
        serverView.columns.add(customer);
        serverView.columns.add(total);

        Vector columns = new Session(server).getDatabase("", "sales.db").getView("Orders").getColumns();
        ViewColumn first = (ViewColumn) columns.get(0);
        ViewColumn second = (ViewColumn) columns.get(1);
        assertEquals(2, columns.size());
        assertEquals("Customer", first.getTitle());
        assertEquals("customer", first.getItemName());
        // The first column has no formula set, and getFormula must answer an empty string for it.
        assertEquals("", first.getFormula());
        assertEquals("@Sum(price)", second.getFormula());
        // Each expected number is the value set in the matching field, listed in the same order as
        // the getters.
        assertArrayEquals(new int[] {1, 20, 2, 4, 5, 11, 6, 7, 8, 9, 10, 12, 13},
                        new int[] {first.getPosition(), first.getWidth(), first.getListSep(),
                                   first.getFontStyle(), first.getFontColor(), first.getFontPointSize(),
                                   first.getNumberDigits(), first.getNumberFormat(),
                                   first.getNumberAttrib(), first.getDateFmt(), first.getTimeFmt(),
                                   first.getTimeZoneFmt(), first.getTimeDateFmt()});
        assertEquals("Serif", first.getFontFace());
        assertEquals(2, first.getAlignment());
        assertEquals(1, first.getHeaderAlignment());
        assertEquals(1, second.getAlignment());
        assertEquals(3, second.getHeaderAlignment());
        // 0x2AAA sets every second flag bit from 2 on, 0x1555 every other one; resize is inverted
        assertArrayEquals(new boolean[] {true, false, true, false, false, true, true, false, true,
                                         false, false, false, true, false, true, false, true},
                        flags(first));
        // The second column's flags are the negation of the first's in every position, because its
        // flags1 bits, isField and case sensitivity are all the opposite.
        assertArrayEquals(new boolean[] {false, true, false, true, true, false, false, true, false,
                                         true, true, true, false, true, false, true, false},
                        flags(second));
    }

    /**
     * The order of the getters fixes the position of each flag in the expected arrays.
     */
    private static boolean[] flags(ViewColumn c) {
        return new boolean[] {c.isField(), c.isFormula(), c.isCategory(), c.isSorted(),
                              c.isSortDescending(), c.isHidden(), c.isHideDetail(), c.isResponse(),
                              c.isResortDescending(), c.isIcon(), c.isResize(), c.isResortAscending(),
                              c.isResortToView(), c.isShowTwistie(), c.isSecondaryResortDescending(),
                              c.isSecondaryResort(), c.isCaseSensitiveSort()};
    }
}
