/*
 * Checks that the EPG service answers event counts and descriptors from the shared EpgManager and
 * stores program priorities in that manager's map. A fixed timestamp and a preset event count keep
 * the results predictable.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telteren.android.tv.ITvEpg;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscProgramInfo;
import com.telteren.android.tvapi.dtv.common.DtvManager;
import com.telteren.android.tvapi.dtv.common.EpgManager;

import org.junit.Test;

public class EpgTest extends TvTestBase {
    @Test
    public void eventsAndPrioritiesComeFromTheEpgManager() throws Exception {
        ITvEpg epg = tv.getTvEpg();
        EpgManager m = DtvManager.getEpgManager();
        long now = 1_800_000_000_000L;
        // Both the DVB and the ATSC counts below must equal this one preset value.
        m.eventCount = 5;
        assertEquals(5, epg.getDvbEventCount(1, 3, now));
        assertEquals(5, epg.getAtscEventCount(2027, 1, 15, 1, now));
        assertEquals("", epg.getEventDescriptor(1, 3, now, 1));
        AtscProgramInfo program = new AtscProgramInfo();
        epg.addingEpgPriority(program, 7);
        assertEquals(Integer.valueOf(7), m.epgPriorities.get(program));
        // Reset has to return true and also empty the manager's map, so the priorities are held by
        // the manager, not by the service.
        assertTrue(epg.resetEPGProgPriority());
        assertTrue(m.epgPriorities.isEmpty());
    }
}
