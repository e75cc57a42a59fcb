// Stand-in for achartengine's XYMultipleSeriesDataset (addSeries as a); no registry serves it.
package g9;

import java.util.ArrayList;
import java.util.List;

/** A set of series drawn together. */
public class c_2 {
    private final List<d_2> series = new ArrayList<>();

    public void a(d_2 s) {
        series.add(s);
    }
}
