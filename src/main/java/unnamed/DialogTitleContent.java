/*
 * Composable lambda whose behaviour is picked by mode: modes 0 and 1 both render the bookmark
 * dialog text field, while any other mode (2 from the one-argument constructor) renders the dialog
 * title. invoke receives a composer and an Integer change bitmask, and every branch returns
 * UnitResult.INSTANCE. isEdit is passed to the text field in modes 0 and 1 and selects the edit or
 * save title in the default mode.
 */
package unnamed;


import com.sydafen.R;
import kotlin.Unit;

public final class DialogTitleContent implements BinaryFunction {
    public final int mode;
    public final boolean isEdit;

    public DialogTitleContent(boolean isEdit) {
        this.mode = 2;
        this.isEdit = isEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                Composer composer = Composer.of(obj);
                ((Integer)obj2).intValue();

                int changedFlags = ComposeSupport.updateFlags(1);
                BookmarkFormContent.DialogTextField(isEdit, composer, changedFlags);

                return UnitResult.INSTANCE;
            }
            case 1: {
                Composer composer = Composer.of(obj);
                ((Integer)obj2).intValue();

                int changedFlags = ComposeSupport.updateFlags(1);
                BookmarkFormContent.DialogTextField(isEdit, composer, changedFlags);

                return UnitResult.INSTANCE;
            }
            default: {
                Composer composer = Composer.of(obj);
                int changed = (Integer)obj2;

                // The low two change bits and the lowest bit decide whether the body runs; when
                // shouldExecute returns false, skipToGroupEnd keeps the previously composed
                // output.
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    String title;
                    if (isEdit) {
                        // Each branch uses its own replace-group key, so flipping isEdit replaces
                        // the title slot instead of reusing the other branch's content.
                        composer.startReplaceGroup(-1837396256);
                        title = ComposeSupport.getString(R.string.dialog_title_edit_favorite, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1837394432);
                        title = ComposeSupport.getString(R.string.dialog_title_save_favorite, composer);
                        composer.endGroup(false);
                    }

                    // Only the title string and the composer are supplied; every other text
                    // parameter is passed as null, zero or false.
                    TextKt.text(title, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return UnitResult.INSTANCE;
            }
        }
    }

    /**
     * mode chooses the branch taken in invoke; isEdit is stored unchanged.
     */
    public DialogTitleContent(int fieldCount, int selectedMode, boolean isEdit) {
        this.mode = selectedMode;
        this.isEdit = isEdit;
    }
}
