package unnamed;

import com.sydafen.data.remote.OpenMeteoDailyResponse;
import com.sydafen.data.remote.OpenMeteoHourlyResponse;

/**
 * Each call to a builds a new jo; nothing is cached between calls.
 */
public final class SerializerFactory implements d31 {
    public final int id;

    public SerializerFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object a() {
        Object companion;
        switch (this.id) {
            // Ids 0 and 1 read the daily response companion, and every other id reads the hourly
            // one.
            case 0:
                companion = OpenMeteoDailyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            // Only id 1 passes rf1.a to b03.H; every other id, including negatives and ids above
            // 28, passes qj0.a.
            case 1:
                companion = OpenMeteoDailyResponse.Companion;
                return new jo(b03.H(rf1.a), 0);
            case 2:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 3:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 4:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 5:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 6:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 7:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 8:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 9:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 10:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 11:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 12:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 13:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 14:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 15:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 16:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 17:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 18:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 19:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 20:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 21:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 22:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 23:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 24:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 25:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 26:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 27:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            case 28:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
            // Any id outside 0..28 lands here and gets the same result as the hourly cases.
            default:
                companion = OpenMeteoHourlyResponse.Companion;
                return new jo(b03.H(qj0.a), 0);
        }
    }
}
