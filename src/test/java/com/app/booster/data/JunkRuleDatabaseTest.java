package com.app.booster.data;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.booster.core.BoostDatabaseHelper;
import app.booster.core.DatabaseInstaller;

/**
 * The junk-rule database as the junk scan opens it (BoostDatabaseHelper.getInstance()). Its file and asset names
 * are hidden (empty): DatabaseInstaller asks Android for the database path of "", which Android refuses, so the
 * helper is never built and no rule query runs.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkRuleDatabaseTest {

    @Test
    public void openingStopsAtTheHiddenDatabaseName() {
        try {
            BoostDatabaseHelper.getInstance();
            fail("the junk-rule database opened under a hidden name");
        } catch (StringIndexOutOfBoundsException expected) {
            boolean fromInstaller = false;
            for (StackTraceElement frame : expected.getStackTrace()) {
                fromInstaller |= frame.getClassName().equals(DatabaseInstaller.class.getName());
            }
            assertTrue(fromInstaller);
        }
        // no keys, no IN clause: the rule queries return before touching the database
        assertNull(BoostDatabaseHelper.joinKeys(Collections.<String>emptyList()));
    }
}
