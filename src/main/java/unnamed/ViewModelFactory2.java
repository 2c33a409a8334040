/*
 * Model factory whose kind picks the result regardless of the requested class: 0 yields a
 * FlagViewModel built with true, and any other value yields a DefaultViewModel.
 */
package unnamed;

public final class ViewModelFactory2 implements ModelFactory {
    public final int kind;

    public ViewModelFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final BaseViewModel create(Class modelClass) {
        switch (kind) {
            case 0: {
                return new FlagViewModel(true);
            }
            default: {
                return new DefaultViewModel();
            }
        }
    }
}
