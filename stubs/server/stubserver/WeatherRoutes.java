package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Weather: the cities it knows and their forecasts (the weather provider can't be had: the forecasts are the store's). */
public class WeatherRoutes {
    public static final int NO_SUCH_CITY = 1501;
    private static final String[] WEATHER = {"晴", "多云", "阴", "小雨", "中雨", "雷阵雨"};

    private Store store;

    public static WeatherRoutes of(Store store) {
        WeatherRoutes routes = new WeatherRoutes();
        routes.store = store;
        return routes;
    }

    /** City id to name. */
    public Map<String, String> cities() {
        return store.map("weather_cities");
    }

    /** City name to its forecast, a day an entry from today. */
    public Map<String, List<Map<String, Object>>> forecasts() {
        return store.map("weather_forecasts");
    }

    /** Gives a city a forecast of the given days, the first from today; day i is high[i] / low[i] °C. */
    public void setForecast(String city, int[] high, int[] low) {
        List<Map<String, Object>> days = new ArrayList<>();
        LocalDate date = LocalDate.now();
        for (int i = 0; i < high.length; i++) {
            days.add(StubServer.map("date", date.plusDays(i).getMonthValue() + "/" + date.plusDays(i).getDayOfMonth(),
                    "weather", WEATHER[(high[i] + i) % WEATHER.length], "high", high[i], "low", low[i]));
        }
        forecasts().put(city, days);
    }

    void registerOn(StubServer server) {
        seed();
        server.route("weather/search-city", req -> {
            String name = req.require("name");
            List<Map<String, Object>> found = new ArrayList<>();
            cities().forEach((id, city) -> {
                if (city.contains(name)) {
                    found.add(StubServer.map("city_id", id, "city_name", city));
                }
            });
            return found;
        });
        server.route("weather/15day", req -> {
            List<Map<String, Object>> days = forecasts().get(req.param("city_name"));
            if (days == null) {
                throw new ApiError(NO_SUCH_CITY, "暂无该城市的天气");
            }
            return days;
        });
    }

    private void seed() {
        if (!cities().isEmpty()) {
            return;
        }
        String[] names = {"北京市", "上海市", "广州市", "深圳市", "杭州市", "南京市", "苏州市", "成都市"};
        for (int i = 0; i < names.length; i++) {
            cities().put("1010" + (i + 1), names[i]);
            int[] high = new int[16];
            int[] low = new int[16];
            for (int d = 0; d < high.length; d++) {
                high[d] = 18 + (i * 3 + d * 5) % 9;
                low[d] = high[d] - 6 - d % 3;
            }
            setForecast(names[i], high, low);
        }
    }
}
