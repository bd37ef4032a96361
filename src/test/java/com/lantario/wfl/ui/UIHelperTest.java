/*
 * Tests UIHelper's login state and its image cache against the test server from ServerTestCase. A
 * stored uid means logged in, an image is fetched once into the given folder and then reused, and
 * a failed fetch leaves the folder empty.
 */
package com.lantario.wfl.ui;

import android.net.Uri;

import com.lantario.wfl.ServerTestCase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class UIHelperTest extends ServerTestCase {
    /**
     * Gives each test a fresh, empty folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loggedInWhileAUidIsStored() {
        // Assumes no uid is stored at the start; logged out reads as an empty uid, not null.
        assertFalse(UIHelper.isLogin());
        assertEquals("", UIHelper.getUid());
        UIHelper.setUid("u1");
        assertTrue(UIHelper.isLogin());
        assertEquals("u1", UIHelper.getUid());
        UIHelper.loginOut();
        assertFalse(UIHelper.isLogin());
        assertEquals("", UIHelper.getUid());
    }

    @Test
    public void getImageURIDownloadsOnce() throws Exception {
        // Sets the body served for /logo.png, so the file's content can be checked below.
        answer("/logo.png", "PNGDATA");
        File dir = folder.newFolder();
        Uri uri = UIHelper.getImageURI("http://api-server.example/logo.png", dir);
        File file = new File(uri.getPath());
        assertEquals(dir, file.getParentFile());
        assertEquals("PNGDATA", new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
        // The second call must return the same URI, and the request count of one shows that it
        // reused the cached file.
        assertEquals(uri, UIHelper.getImageURI("http://api-server.example/logo.png", dir));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void getImageURIFailsOnAMissingImage() throws Exception {
        File dir = folder.newFolder();
        try {
            // No answer is set for this path, so the download must fail.
            UIHelper.getImageURI("http://api-server.example/none.png", dir);
            fail();
        } catch (IOException expected) {
            // A failed download must leave no partial file behind.
            assertEquals(0, dir.list().length);
        }
    }
}
