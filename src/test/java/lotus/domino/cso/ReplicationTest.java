/*
 * Checks that a Replication from Database.getReplicationInfo reads the server's DBReplicationData,
 * and that changes stay on the client until save. It also checks that reset drops unsaved changes
 * and that clearHistory empties the server's history. One test walks this whole sequence against a
 * StandInServer database.
 */
package lotus.domino.cso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Instant;

import lotus.domino.Database;
import lotus.domino.Replication;
import lotus.domino.corba.DBReplicationData;
import lotus.domino.corba.DateTime;

import org.junit.Test;

import standin.StandInServer;

public class ReplicationTest {

    @Test
    public void settingsAreReadChangedSavedResetAndHistoryCleared() throws Exception {
        StandInServer.Session server = new StandInServer.Session();
        StandInServer.Database serverDb = new StandInServer.Database();
        server.databases.put("sales.db", serverDb);
        DBReplicationData stored = serverDb.replication.settings;
        stored.lCutOffInterval = 90;
        stored.dtCutOffDate = new DateTime();
        stored.dtCutOffDate.year = 2026;
        stored.dtCutOffDate.month = 9;
        stored.dtCutOffDate.day = 18;
        stored.dtCutOffDate.hour = 8;
        stored.dtCutOffDate.minute = 30;
        stored.dtCutOffDate.hundredth = 50;
        stored.dtCutOffDate.zone = 60;
        stored.dtCutOffDate.dst = true;
        stored.bIgnoreDeletes = true;
        stored.bAbstract = true;
        stored.lPriority = 2;
        serverDb.replication.history.add("2026-12-01");
        Database db = new Session(server).getDatabase("", "sales.db");

        Replication replication = db.getReplicationInfo();
        assertEquals(90, replication.getCutoffInterval());
        // Zone 60 plus 60 minutes for dst gives an offset of 120 minutes, so 08:30 local time is
        // 06:30 UTC, and hundredth 50 times 10000000 nanoseconds is half a second.
        assertEquals(Instant.parse("2026-09-18T06:30:00.50Z"),
                        replication.getCutoffDate().toJavaDate().toInstant());
        assertTrue(replication.isIgnoreDeletes());
        assertTrue(replication.isAbstract());
        assertFalse(replication.isDisabled());
        assertFalse(replication.isCutoffDelete());
        assertFalse(replication.isIgnoreDestDeletes());
        assertEquals(2, replication.getPriority());

        replication.setCutoffInterval(30);
        replication.setDisabled(true);
        replication.setIgnoreDeletes(false);
        replication.setCutoffDelete(true);
        replication.setAbstract(false);
        replication.setIgnoreDestDeletes(true);
        replication.setPriority(3);
        // The setters changed only the client copy, so the server still holds 90 until save.
        assertEquals(90, serverDb.replication.settings.lCutOffInterval);
        replication.save();
        // The settings are read again from the server, so the checks do not rest on the reference
        // taken before save.
        stored = serverDb.replication.settings;
        assertEquals(30, stored.lCutOffInterval);
        assertTrue(stored.bDisabled && stored.bCutOffDelete && stored.bIgnoreDestDeletes);
        assertFalse(stored.bIgnoreDeletes || stored.bAbstract);
        assertEquals(3, stored.lPriority);

        replication.setPriority(9);
        replication.setDisabled(false);
        // reset discards the unsaved priority 9 and disabled false, and the saved values 3 and
        // true come back.
        replication.reset();
        assertEquals(3, replication.getPriority());
        assertTrue(replication.isDisabled());

        replication.clearHistory();
        assertTrue(serverDb.replication.history.isEmpty());
    }
}
