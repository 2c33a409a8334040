/*
 * Creates view models by class through ViewModelInstantiator. The extras variant ignores its
 * extras and calls create, and the owner variant first converts its class reference to a Java
 * class.
 */
package unnamed;

public class ViewModelFactory implements ModelFactory {

    public static ViewModelFactory instance;

    @Override
    public BaseViewModel create(Class modelClass) {
        return ViewModelInstantiator.newInstance(modelClass);
    }

    @Override
    public BaseViewModel createWithExtras(Class modelClass, FactoryExtras extras) {
        return create(modelClass);
    }

    @Override
    public final BaseViewModel createFromOwner(ClassReference owner, FactoryExtras extras) {
        return createWithExtras(UiUtils.javaClassOf(owner), extras);
    }
}
