/*
 * Builds an input connection for an Android view from the current text field value and ImeConfig.
 * createInputConnection fills the EditorInfo in a fixed order: action flags, hint locales, input
 * type, multi-line, capitalization and auto-correct flags, initial text and selection, then
 * handwriting gestures and emoji support. It then returns a FieldInputConnection built from the
 * current value, state holder, layout and style. Each connection is also recorded through a
 * WeakReference in connectionRefs. An unknown action or keyboard code logs a failure and yields
 * null.
 */
package unnamed;

import android.graphics.Rect;
import android.os.LocaleList;
import android.view.View;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class InputConnectionHelper {
    public final View view;
    public final ee1 density;

    /**
     * Created once in the constructor from the scale label provider and density passed in.
     */
    public final CursorAnchorHelper inputHelper;
    public ChartDrawable inputTransform;
    public ChartDrawable outputTransform;
    /**
     * Starts with empty text and the SelectionRange.EMPTY selection. createInputConnection reads
     * its text and its packed selection.
     */
    public FieldValue textFieldValue;
    /**
     * textLayoutResult, stateHolder and textStyle are not set by the constructor, so they are null
     * until assigned, and each new connection receives them as they stand.
     */
    public LayoutResult textLayoutResult;
    public InputStateHolder stateHolder;
    public StyleInfo textStyle;
    public ImeConfig imeConfig;

    public Rect focusedRect;
    /**
     * Holds WeakReferences, so recording a connection here does not by itself keep it reachable.
     */
    public final ArrayList connectionRefs;
    /**
     * Lazy value whose initializer receives this helper; nothing is built until it is first read.
     */
    public final LazyValue imeMonitor;

    public InputConnectionHelper(View view, ScaleLabelProvider scaleLabel, ee1 density) {

        this.view = view;
        this.density = density;
        this.inputTransform = new IndexedCallback(6);
        this.outputTransform = new IndexedCallback(7);
        this.textFieldValue = new FieldValue(4, SelectionRange.EMPTY, "");
        this.imeConfig = ImeConfig.DEFAULT;
        this.connectionRefs = new ArrayList();
        this.imeMonitor = MiscUtils.createNonNull(LazyMode.NONE, new IndexedInitializer(21, this));
        this.inputHelper = new CursorAnchorHelper(scaleLabel, density);
    }

    public final FieldInputConnection createInputConnection(EditorInfo editorInfo) {
        int imeOptionsValue;
        String text = this.textFieldValue.annotatedText.text;
        long selection = this.textFieldValue.selection;
        ImeConfig config = this.imeConfig;
        int actionId = config.imeAction;
        int keyboardType = config.keyboardType;
        boolean singleLine = config.singleLine;
        // Map the IME action to EditorInfo action flags
        if (actionId == 1) {
            if (!singleLine) {
                imeOptionsValue = 0;
            } else {
                imeOptionsValue = 6;
            }
        } else if (actionId == 0) {
            imeOptionsValue = 1;
        } else if (actionId == 2) {
            imeOptionsValue = 2;
        } else if (actionId == 6) {
            imeOptionsValue = 5;
        } else if (actionId == 5) {
            imeOptionsValue = 7;
        } else if (actionId == 3) {
            imeOptionsValue = 3;
        } else if (actionId == 4) {
            imeOptionsValue = 4;
        } else if (actionId == 7) {
            imeOptionsValue = 6;
        } else {
            // Returning null here leaves editorInfo.imeOptions untouched and creates no
            // connection.
            ErrorLog.fail("invalid ImeAction");
            return null;
        }

        editorInfo.imeOptions = imeOptionsValue;

        LocaleGroup locales = config.localeList;
        // An empty locale group clears hintLocales instead of passing an empty LocaleList.
        if (ColorFactory.areEqual(locales, LocaleGroup.EMPTY)) {
            editorInfo.hintLocales = null;
        } else {

            // Each LocaleItem adds its Locale in list order, and the array then feeds LocaleList's
            // varargs constructor.
            ArrayList localeValues = new ArrayList(IterableUtils.collectionSizeOrDefault(locales, 10));
            Iterator iterator = ((List) locales.items).iterator();

            while(iterator.hasNext()) {
                LocaleItem item = (LocaleItem)iterator.next();
                localeValues.add(item.locale);
            }

            Locale[] localeArray = (Locale[])localeValues.toArray(new Locale[0]);
            localeArray = Arrays.copyOf(localeArray, localeArray.length);

            editorInfo.hintLocales = new LocaleList(localeArray);
        }

        // These are Android InputType values: 1 is the text class, 2 number and 3 phone. 17, 33
        // and 129 are text with a variation bit, and 18 and 8194 are number with one. Type 2 also
        // sets the top imeOptions bit, IME_FLAG_FORCE_ASCII.
        if(keyboardType == 1)            editorInfo.inputType = 1;
        else if(keyboardType == 2)       { editorInfo.inputType = 1; editorInfo.imeOptions |= Integer.MIN_VALUE; }
        else if(keyboardType == 3)       editorInfo.inputType = 2;
        else if(keyboardType == 4)       editorInfo.inputType = 3;
        else if(keyboardType == 5)       editorInfo.inputType = 17;
        else if(keyboardType == 6)       editorInfo.inputType = 33;
        else if(keyboardType == 7)       editorInfo.inputType = 129;
        else if(keyboardType == 8)       editorInfo.inputType = 18;
        else if(keyboardType == 9)       editorInfo.inputType = 8194;
        else       { ErrorLog.fail("Invalid Keyboard Type"); return null; }

        // Multi-line text input
        if(!singleLine && (editorInfo.inputType & 1) == 1) {
            // For action 1 on a multi-line field, IME_FLAG_NO_ENTER_ACTION (1073741824) is added
            // so Enter is not turned into an editor action.
            editorInfo.inputType |= 131072;
            if(config.imeAction == 1) editorInfo.imeOptions |= 1073741824;
        }

        // The low-bit test passes for inputType 1, 3, 17, 33 and 129 but not for 2, 18 or 8194.
        // Only the former get capitalization: 4096, 8192 or 16384 for codes 1, 2 and 3, and no
        // flag for any other code. The auto-correct flag is 32768.
        if((editorInfo.inputType & 1) == 1) {
            if(config.capitalization == 1) editorInfo.inputType |= 4096;
            else if(config.capitalization == 2) editorInfo.inputType |= 8192;
            else if(config.capitalization == 3) editorInfo.inputType |= 16384;
            if(config.autoCorrect) editorInfo.inputType |= 32768;
        }
        int rangeDefault = SelectionRange.UNSET;
        // selection packs the start in the high 32 bits and the end in the low 32. For example,
        // (3L << 32) | 7 gives start 3 and end 7.
        int selStart = (int)(selection >> 32);
        editorInfo.initialSelStart = selStart;

        int selEnd = (int)(selection & 4294967295L);
        editorInfo.initialSelEnd = selEnd;
        Logger2.setInitialText(editorInfo, text);
        // IME_FLAG_NO_FULLSCREEN is set whatever the config says.
        editorInfo.imeOptions |= 33554432;
        boolean handwriting;
        // Handwriting is off on devices without the feature and for keyboard types 7 and 8, which
        // map to the password-style inputType values 129 and 18.
        if(DeviceFeatures.HANDWRITING_SUPPORTED && keyboardType != 7 && keyboardType != 8) {
            handwriting = true;
        } else {
            handwriting = false;
        }

        Logger2.setHandwritingEnabled(editorInfo, handwriting);
        if(handwriting) {
            // Seven gesture classes are accepted, and only the four select and delete ones also
            // get previews.
            editorInfo.setSupportedHandwritingGestures(CollectionUtils.listOf(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class, RemoveSpaceGesture.class}));
            Set previews = SetUtils.setOf(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class});
            editorInfo.setSupportedHandwritingGesturePreviews(previews);
        }

        InputSettings settings = InputDefaults.INSTANCE;
        if (EmojiSupport.isConfigured()) {
            EmojiSupport.get().updateEditorInfo(editorInfo);
        }

        // ConnectionCallback wraps this helper, giving the connection a route back to it.
        FieldInputConnection connection = new FieldInputConnection(this.textFieldValue, new ConnectionCallback(this), this.imeConfig.autoCorrect, this.stateHolder, this.textLayoutResult, this.textStyle);

        WeakReference connectionRef = new WeakReference(connection);

        // In this method the list only grows, by one reference per connection created.
        this.connectionRefs.add(connectionRef);
        return connection;
    }
}
