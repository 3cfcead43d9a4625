/*
 * Locates the user and keys metadata files for a prefix under one directory, and parses user
 * metadata JSON, reading only userId.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.common.UserMetadata;

import java.io.File;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMetadataFiles {
    public final File directory;
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public UserMetadataFiles(File directory) {
        this.directory = directory;
    }

    public static UserMetadata parseUserMetadata(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        UserMetadata userMetadata = new UserMetadata();
        // isNull is true for a missing key as well as for a JSON null, so both give a null userId;
        // a number such as 42 becomes "42".
        userMetadata.setUserId(jsonObject.isNull("userId") ? null : jsonObject.optString("userId", null));
        return userMetadata;
    }

    @NonNull
    public File userFile(String prefix) {
        // No separator is added, so prefix "s1" gives the file name "s1user.meta".
        return new File(this.directory, CommonHelpers.concat(prefix, "user", ".meta"));
    }

    @NonNull
    public File keysFile(String prefix) {
        return new File(this.directory, CommonHelpers.concat(prefix, "keys", ".meta"));
    }
}
