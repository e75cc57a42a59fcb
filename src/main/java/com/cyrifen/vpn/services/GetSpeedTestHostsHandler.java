package com.cyrifen.vpn.services;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the speed-test host list once and keeps it for Speed_Activity.
 *
 * The list is read from the URL in the setting (Java system property) cyrifen.speedtest.hosts. It is
 * XML: an optional {@code <client lat=".." lon=".."/>} element gives this client's own position, and each
 * {@code <server url=".." lat=".." lon=".." name=".." country=".." sponsor=".." id=".." host="host:port"/>}
 * element is one host. Hosts are numbered 0, 1, 2... in list order: getMapKey() gives each host's URL,
 * getMapValue() its entries [0 lat, 1 lon, 2 name, 3 country, 4 id, 5 sponsor (the host name shown),
 * 6 host:port]. isFinished() turns true only after a list was read; a failed fetch leaves it false.
 */
public class GetSpeedTestHostsHandler extends Thread {
    static final String DEFAULT_HOSTS_URL = "https://www.speedtest.net/speedtest-servers-static.php";

    private final HashMap<Integer, String> mapKey = new HashMap<>();
    private final HashMap<Integer, List<String>> mapValue = new HashMap<>();
    private double selfLat = 0.0;
    private double selfLon = 0.0;
    private volatile boolean finished = false;

    public Map<Integer, String> getMapKey() {
        return mapKey;
    }

    public Map<Integer, List<String>> getMapValue() {
        return mapValue;
    }

    public double getSelfLat() {
        return selfLat;
    }

    public double getSelfLon() {
        return selfLon;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(System.getProperty("cyrifen.speedtest.hosts", DEFAULT_HOSTS_URL));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(in, null);
                int count = 0;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if (parser.getName().equals("client")) {
                        selfLat = Double.parseDouble(parser.getAttributeValue(null, "lat"));
                        selfLon = Double.parseDouble(parser.getAttributeValue(null, "lon"));
                    } else if (parser.getName().equals("server")) {
                        mapKey.put(count, parser.getAttributeValue(null, "url"));
                        mapValue.put(count, Arrays.asList(
                                parser.getAttributeValue(null, "lat"),
                                parser.getAttributeValue(null, "lon"),
                                parser.getAttributeValue(null, "name"),
                                parser.getAttributeValue(null, "country"),
                                parser.getAttributeValue(null, "id"),
                                parser.getAttributeValue(null, "sponsor"),
                                parser.getAttributeValue(null, "host")));
                        count++;
                    }
                }
            }
            finished = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
