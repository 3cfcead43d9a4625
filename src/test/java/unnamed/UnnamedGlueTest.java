/*
 * Robolectric tests for several small helpers: an input validator that either logs or throws, a
 * parser and file namer for per-user metadata, an adapter over a zzag listener, and a fake install
 * task. Each test builds the helper directly and checks its results, its calls on a recording
 * stub, or the Android log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnnamedGlueTest {

    @Test
    public void answersValidatorLogsOrThrows() {
        // With the third argument false, problems are written to the log under the "Answers" tag
        // instead of being thrown.
        AnswersValidator logging = new AnswersValidator(0, 0, false);
        assertFalse(logging.checkNotNull("x", "name"));
        // checkNotNull returns true when the value is null and false otherwise, and the logged
        // entry carries a throwable with the message.
        assertTrue(logging.checkNotNull(null, "name"));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Answers").get(0);
        assertEquals("name must not be null", item.throwable.getMessage());
        String longText = String.join("", Collections.nCopies(101, "a"));
        // Input of 101 characters is cut to 100, while shorter input is returned unchanged.
        assertEquals(100, logging.truncateInput(longText).length());
        assertEquals("short", logging.truncateInput("short"));

        // With the third argument true, the same checks throw: IllegalArgumentException for
        // over-long input and NullPointerException for null.
        AnswersValidator throwing = new AnswersValidator(0, 0, true);
        try {
            throwing.truncateInput(longText);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            throwing.checkNotNull(null, "name");
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void userMetadataFilesParseAndName() throws Exception {
        assertEquals("u1", UserMetadataFiles.parseUserMetadata("{\"userId\":\"u1\"}").getUserId());
        // A JSON null and a missing "userId" both give a null id rather than a string.
        assertNull(UserMetadataFiles.parseUserMetadata("{\"userId\":null}").getUserId());
        assertNull(UserMetadataFiles.parseUserMetadata("{}").getUserId());
        UserMetadataFiles files = new UserMetadataFiles(new File("dir"));
        // File names are the id followed by "user.meta" or "keys.meta", placed in the given
        // directory.
        assertEquals(new File("dir", "abcuser.meta"), files.userFile("abc"));
        assertEquals(new File("dir", "abckeys.meta"), files.keysFile("abc"));
    }

    @Test
    public void measurementAdapterForwardsShiftedNames() {
        List<String> calls = new ArrayList<>();
        MeasurementListenerAdapter adapter = new MeasurementListenerAdapter(new zzag() {
            @Override public int zzd(String s) { return 7; }
            @Override public void zzb(String s) { calls.add("zzb"); }
            @Override public void zzc(String s) { calls.add("zzc"); }
            @Override public String zzf() { return "f"; }
            @Override public String zzg() { return "g"; }
            @Override public String zzd() { return "d"; }
            @Override public String zzc() { return "c"; }
        });
        // The test expects adapter.zzc(String) to return the value of the stub's zzd(String), here
        // 7.
        assertEquals(7, adapter.zzc("event"));
        adapter.zza("unit");
        adapter.zzb("unit");
        assertEquals(Arrays.asList("zzb", "zzc"), calls);
        // The expected "fgdc" means the four no-argument getters return, in order, the stub's zzf,
        // zzg, zzd and zzc values.
        assertEquals("fgdc", adapter.zza() + adapter.zzb() + adapter.zzc() + adapter.zzd());
    }

    @Test
    public void fakeInstallTaskStartsOnlyWithoutConfirmation() {
        FakeSplitInstallManager manager = new FakeSplitInstallManager();
        List<String> modules = Collections.singletonList("feature");
        new FakeInstallTask(manager, modules, 0, true, new ArrayList()).b();
        // With the fourth argument true, the test expects manager.j to stay empty after b().
        assertTrue(manager.j.isEmpty());
        new FakeInstallTask(manager, modules, 0, false, new ArrayList()).b();
        // With the fourth argument false, the test expects manager.j to hold exactly the requested
        // module after b().
        assertEquals(Collections.singleton("feature"), manager.j);
    }
}
