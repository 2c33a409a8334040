package unnamed;

import com.sydafen.model.ForecastMode;
import com.sydafen.model.ForecastModel;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function references to the forecast view model's one-argument actions (R8's merged class of
 * them): 1 selectModel, 2 selectDay, 3 selectForecastMode, 4 updateChartTopAltitude,
 * 5 updateStuveHour, 6 saveFavorite.
 */
public final class ForecastViewModelFunction extends FunctionReferenceImpl implements ChartDrawable, BoundCallable {
    public final int caseIndex;

    public ForecastViewModelFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags2, int caseIndex) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object value) {
        ForecastViewModel viewModel = (ForecastViewModel) getBoundReceiver();
        switch (caseIndex) {
            case 1:
                viewModel.selectModel((ForecastModel) value);
                break;
            case 2:
                viewModel.selectDay(((Number) value).intValue());
                break;
            case 3:
                viewModel.selectForecastMode((ForecastMode) value);
                break;
            case 4:
                viewModel.updateChartTopAltitude(((Number) value).floatValue());
                break;
            case 5:
                viewModel.updateStuveHour(((Number) value).intValue());
                break;
            default:
                viewModel.saveFavorite((String) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
