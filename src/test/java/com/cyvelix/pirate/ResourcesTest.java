package com.cyvelix.pirate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void pinnedIdsFormatsAndGuideTextsResolve() {
        Resources res = RuntimeEnvironment.getApplication().getResources();

        // MopUpResponseHandler passes 2131099830 and a status byte.
        assertEquals("bad_response", res.getResourceEntryName(2131099830));
        assertEquals("Bad response from the server (code 7).", res.getString(2131099830, (byte) 7));
        // BountyPanel passes two Longs to 2131099944.
        assertEquals("A special wanted costs 30 gold bars. You have 12. Continue?",
                res.getString(2131099944, Long.valueOf(30L), Long.valueOf(12L)));
        // The upgrade guide reads its drawable ids as text.
        // (R itself stays out of the build while com/cyvelix/pirate is excluded.)
        String pkg = "com.cyvelix.pirate";
        assertEquals(res.getString(res.getIdentifier("upgrade_intro", "string", pkg)),
                res.getString(res.getIdentifier("upgrade_intro", "drawable", pkg)));
        assertTrue(res.getStringArray(res.getIdentifier("login_tips", "array", pkg)).length > 0);
    }
}
