/*
 * Static helpers that each wrap a short run of calls: string and StringBuilder assembly, small
 * integer and float formulas, map and list insertions, setter bundles for CustomField forms, and
 * Android widget, dialog, preference and parcel steps. None keeps state of its own. Helpers given
 * a builder, list, map, field or view change that argument in place, and several return a fresh
 * object rather than the one they changed, so callers can chain fill-and-store steps.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.gson.Gson;
import com.pdfjet.PDF;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DispositionMaster;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.twilio.video.Room;
import com.twilio.video.ThreadChecker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CipherSuite;

import org.apache.http.impl.auth.NTLMEngineImpl;

public class CommonHelpers {


    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Creates a new SimpleDateFormat on every call, in the default locale, so no formatter is
     * shared between threads; an invalid pattern throws IllegalArgumentException.
     */
    public static String formatDate(String format, Date date) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns the builder's whole
     * content, not only the two appended parts; e.g. a builder holding "x=" with 1.5 and "kg"
     * gives "x=1.5kg".
     */
    public static String appendDoubleAndString(StringBuilder sb, double a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendStringAndChars(StringBuilder sb, String a, char b, char c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendList(StringBuilder sb, List a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static int sumInts(int a, int b, int c, int d) {
        // Adds b, c and d to IntegerUtils.computeSize(a), not to a itself; the sum uses int
        // arithmetic and wraps on overflow.
        return IntegerUtils.computeSize(a) + b + c + d;
    }

    public static StringBuilder newBuilder(String a) {
        return new StringBuilder().append(a);
    }

    public static StringBuilder newBuilderWithInt(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Adds item to the given list but returns a new empty list, so the filled list stays only with
     * the caller.
     */
    public static ArrayList addToListReturnNew(ArrayList list, String item) {
        list.add(item);
        return new ArrayList();
    }

    public static ArrayList addTwoToList(ArrayList list, String a, String b) {
        list.add(a);
        list.add(b);
        return new ArrayList();
    }

    /**
     * Stores list under key, replacing any earlier value for that key, then returns a new list
     * preloaded with a and b.
     */
    public static ArrayList putListAndCreate(Map map, String key, ArrayList list, String a, String b) {
        map.put(key, list);
        ArrayList<String> newList = new ArrayList<String>();
        newList.add(a);
        newList.add(b);
        return newList;
    }

    /**
     * Both suite helpers build a CipherSuite from name, store it under key and return that same
     * instance, so the caller holds the object that is in the map.
     */
    public static CipherSuite createAndPutSuite(String name, LinkedHashMap map, String key) {
        CipherSuite suite = new CipherSuite(name);
        map.put(key, suite);
        return suite;
    }

    public static CipherSuite createAndPutSuiteInMap(String name, Map map, String key) {
        CipherSuite suite = new CipherSuite(name);
        map.put(key, suite);
        return suite;
    }

    public static void showStyledDialog(int color, Window window, AlertDialog dialog, int feature) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        // The feature is requested before show because Android accepts window feature requests
        // only before the dialog's content is created.
        dialog.requestWindowFeature(feature);
        dialog.show();
    }

    /**
     * Sets the calendar's date with day a + b and separately returns d + e; on a lenient calendar
     * a day past the month's end rolls over, e.g. month 0 with a=30 and b=5 gives day 35, which
     * becomes February 4.
     */
    public static int setDateAndSum(int a, int b, Calendar calendar, int year, int month, int d, int e) {
        calendar.set(year, month, a + b);
        return d + e;
    }

    public static void clearPreferences(Activity activity, String name, int mode) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(name, mode).edit();
        // commit writes synchronously on the calling thread, and its boolean result is discarded,
        // so a failed write is not reported.
        editor.clear();
        editor.commit();
    }

    public static void setViewBackground(Context context, int resourceId, View view) {
        view.setBackground(context.getResources().getDrawable(resourceId));
    }

    public static void setVisibilityByTag(RadioGroup group, String tag, int visibility) {
        // Searches from the root of the group's window hierarchy, so the tagged view may lie
        // outside the group; if no view carries the tag, findViewWithTag returns null and this
        // throws NullPointerException.
        group.getRootView().findViewWithTag(tag).setVisibility(visibility);
    }

    public static void appendPdfText(PDF pdf, String line1, String line2, String line3) throws IOException {
        pdf.append(line1);
        pdf.append(line2);
        pdf.append(line3);
    }

    /**
     * The configure helpers only call setters on the given field, in the order shown, and return
     * nothing, so they change the caller's CustomField in place.
     */
    public static void configureField(CustomField field, String type, int maxLength, int minLength) {
        field.setFieldType(type);
        field.setMaxLength(maxLength);
        field.setMinLength(minLength);
    }

    public static void configureFieldWithMessage(CustomField field, String type, int maxLength, int minLength, String message) {
        field.setFieldType(type);
        field.setMaxLength(maxLength);
        field.setMinLength(minLength);
        field.setMinMessage(message);
    }

    public static float interpolate(float a, float b, float factor, float offset) {
        // Scales the difference of a and b and then shifts it, e.g. a=10, b=4, factor=0.5,
        // offset=1 gives 4.0.
        return (a - b) * factor + offset;
    }

    public static void configureInputField(CustomField field, String inputType, boolean flag, String tag) {
        field.setInputType(inputType);
        field.setHasCollectionId(flag);
        field.setTag(tag);
    }

    public static int computeHash(int a, int b, int c, int bits) {
        // Sums the three ints with wrapping int addition and passes that sum and bits to
        // NTLMEngineImpl.rotintlft.
        return NTLMEngineImpl.rotintlft(a + b + c, bits);
    }

    public static void configureEditableField(CustomField field, String fieldType, boolean editable, boolean multiValued) {
        field.setFieldType(fieldType);
        field.setIsEditable(editable);
        field.setHasCollectionId(multiValued);
    }

    /**
     * Labels field, but adds next, not field, to the list and returns a new CustomField; the
     * caller therefore stores one object per call and receives the next one to fill.
     */
    public static CustomField addFieldWithLabel(CustomField field, String labelId, String labelName, ArrayList list, CustomField next) {
        field.setLabelId(labelId);
        field.setLabelName(labelName);
        list.add(next);
        return new CustomField();
    }

    public static void configureCollectionField(CustomField field, String inputType, boolean multiValued, boolean editable) {
        field.setInputType(inputType);
        field.setHasCollectionId(multiValued);
        field.setIsEditable(editable);
    }

    /**
     * Like the other put helpers, stores the value under key and returns a new CustomField rather
     * than the stored one.
     */
    public static CustomField putFieldReturnNew(Map map, String key, CustomField field) {
        map.put(key, field);
        return new CustomField();
    }

    public static void configureEditableCollection(CustomField field, String inputType, boolean editable, boolean multiValued) {
        field.setInputType(inputType);
        field.setIsEditable(editable);
        field.setHasCollectionId(multiValued);
    }

    public static CustomField putStringReturnNew(Map map, String key, String value) {
        map.put(key, value);
        return new CustomField();
    }

    public static int addLength(String str, int base) {
        // String.valueOf turns null into "null", so a null str counts as 4 characters, e.g. null
        // with base 10 gives 14.
        return String.valueOf(str).length() + base;
    }

    public static CustomField putListReturnNew(Map map, String key, ArrayList list) {
        map.put(key, list);
        return new CustomField();
    }

    public static void configureRequiredField(CustomField field, String inputType, boolean editable, boolean required) {
        field.setInputType(inputType);
        field.setIsEditable(editable);
        field.setRequired(required);
    }

    public static CustomField putListEntryReturnNew(Map map, String key, List entries) {
        map.put(key, entries);
        return new CustomField();
    }

    public static void configureRequiredCollectionField(CustomField field, String inputType, boolean editable, boolean required, boolean multiValued) {
        field.setInputType(inputType);
        field.setIsEditable(editable);
        field.setRequired(required);
        field.setHasCollectionId(multiValued);
    }

    /**
     * Builds a new DispositionMaster from id, name and parentId but adds the disposition argument
     * to the list, then returns the new object for the next call.
     */
    public static DispositionMaster createDisposition(String id, String name, String parentId, ArrayList list, DispositionMaster disposition) {
        DispositionMaster newDisposition = new DispositionMaster(id, name, parentId);
        list.add(disposition);
        return newDisposition;
    }

    public static void putReplacedProfileType(DocumentPojo pojo, String target, String replacement, Intent intent, String extraKey) {
        // String.replace swaps every literal occurrence of target in the profile type name, not
        // only the first, before the result is stored as an intent extra.
        intent.putExtra(extraKey, pojo.getProfileIdentificationTypeName().replace(target, replacement));
    }

    public static GenericSpinnerData createSpinnerData(String id, String name) {
        GenericSpinnerData data = new GenericSpinnerData();
        data.setId(id);
        data.setName(name);
        return data;
    }

    public static void logRoomDebug(Room room, String message) {
        ThreadChecker.checkIsValidThread(room.handler);
        Room.logger.d(message);
    }

    public static Object fromJson(String json, Class classOfT) {
        // Uses a new Gson per call and returns Object, so callers cast the result to classOfT;
        // malformed JSON makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(json, classOfT);
    }

    public static void concatFragmentLocal(String logTag, Fragment f) {
        String msg = logTag + f;
    }

    public static String buildString(int capacity, String value, int number) {
        // capacity only sets the builder's starting size; longer content still grows the builder,
        // so capacity never limits the result.
        return new StringBuilder(capacity).append(value).append(number).toString();
    }

    public static void concatException(String logTag, Exception e) {
        String msg = logTag + e;
    }

    public static String buildStringFive(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * The text set on editText is the builder's full content, including anything it held before
     * this call.
     */
    public static void appendToEditText(StringBuilder sb, Object obj, String sep, int num, EditText editText) {
        sb.append(obj);
        sb.append(sep);
        sb.append(num);
        editText.setText(sb.toString());
    }

    public static int multiplyAdd(int a, int b, int c, int d) {
        // Int arithmetic (a + b) * c + d, e.g. a=2, b=3, c=4, d=1 gives 21; large values wrap on
        // overflow.
        return (a + b) * c + d;
    }

    public static void appendWithChar(StringBuilder sb, String a, char b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static String buildStringThree(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static void appendThreeStringsTo(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static String getTrimmedText(EditText editText) {
        // trim removes leading and trailing characters up to the space character, so a blank field
        // yields an empty string.
        return editText.getText().toString().trim();
    }

    public static void appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String appendViewValue(RecyclerView rv, StringBuilder sb) {
        sb.append(rv.v());
        return sb.toString();
    }

    public static DatePicker setMinDateFromCalendar(Calendar calendar, DatePicker datePicker, DatePickerDialog dialog) {
        // The minimum date goes on the picker passed in, while the return value is the dialog's
        // own picker, which may be a different object.
        datePicker.setMinDate(calendar.getTimeInMillis());
        return dialog.getDatePicker();
    }

    public static String getTrimmedCustomText(CustomEditText customEditText) {
        return customEditText.getText().toString().trim();
    }

    public static void addFourDispositions(ArrayList list, DispositionMaster a, DispositionMaster b, DispositionMaster c, DispositionMaster d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    public static String appendAccessToken(User user, StringBuilder sb) {
        sb.append(user.getAccess_token());
        return sb.toString();
    }

    public static void addFourStrings(ArrayList list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    public static String concatWithChar(String prefix, char c, String suffix) {
        return prefix + c + suffix;
    }

    public static void setMaxDateAndShow(Calendar calendar, DatePicker datePicker, DatePickerDialog dialog) {
        datePicker.setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    public static String concatInt(String name, int index) {
        return name + index;
    }

    public static boolean textEquals(EditText editText, String expected) {
        return editText.getText().toString().equals(expected);
    }

    public static String concatWithIntAndSuffix(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        // The parcel is recycled right after the binder is read, so the caller must not read from
        // it or reuse it afterwards.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static String concatFour(String a, int b, String c, String d) {
        return a + b + c + d;
    }

    public static com.google.android.play.core.tasks.h invokeAndCreateTask(
            com.google.android.play.core.splitcompat.a splitCompat, String methodName, Object[] args) {
        splitCompat.a(methodName, args);
        return new com.google.android.play.core.tasks.h<>();
    }

    public static String concatLong(String banner, long timeout) {
        return banner + timeout;
    }

    public static int computeQuotient(int count, int step, int total, int denom) {
        // Integer division truncates toward zero, e.g. count=3, step=10, total=100, denom=7 gives
        // 70/7 = 10; a denom of 0 throws ArithmeticException.
        return (total - (count * step)) / denom;
    }

    public static String concatFragmentWith(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
