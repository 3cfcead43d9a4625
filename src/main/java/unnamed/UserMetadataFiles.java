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

    public UserMetadataFiles(File file) {
        this.directory = file;
    }

    public static UserMetadata parseUserMetadata(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        UserMetadata userMetadata = new UserMetadata();
        // isNull covers both a missing key and JSON null. Either gives a null id rather than the
        // text "null" that optString would return.
        userMetadata.setUserId(jSONObject.isNull("userId") ? null : jSONObject.optString("userId", null));
        return userMetadata;
    }

    @NonNull
    public File userFile(String str) {
        // The prefix is joined directly, so "abc" becomes "abcuser.meta".
        return new File(this.directory, CommonHelpers.concat(str, "user", ".meta"));
    }

    @NonNull
    public File keysFile(String str) {
        // Same naming rule as userFile, so "abc" becomes "abckeys.meta".
        return new File(this.directory, CommonHelpers.concat(str, "keys", ".meta"));
    }
}
