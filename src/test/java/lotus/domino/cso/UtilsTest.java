/*
 * Checks that Utils.buildItemValue packs an array typed as the DateTime interface into the
 * ItemValue's time array, passing on each DateTime's own server structure.
 */
package lotus.domino.cso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import lotus.domino.corba.ItemValue;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void anArrayOfTheDateTimeInterfaceIsPackedAsATimeArray() throws Exception {
        lotus.domino.corba.DateTime first = new lotus.domino.corba.DateTime();
        lotus.domino.corba.DateTime second = new lotus.domino.corba.DateTime();
        // A null session is enough here, since the DateTime constructor only hands it to Base,
        // which does not keep it.
        lotus.domino.DateTime[] dates = { new DateTime(null, first), new DateTime(null, second) };
        ItemValue itemV = new ItemValue();

        Utils.buildItemValue(dates, itemV);

        assertEquals(7, itemV.discriminator());
        // assertSame shows that the structures themselves are packed, not copies of them.
        assertSame(first, itemV.TimeArray()[0]);
        assertSame(second, itemV.TimeArray()[1]);
    }
}
