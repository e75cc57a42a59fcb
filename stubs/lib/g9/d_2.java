// Stand-in for achartengine's XYSeries (title, setTitle as g, add as a); no registry serves it.
package g9;

import java.util.ArrayList;
import java.util.List;

/** A titled series of (x, y) points. */
public class d_2 {
    private String title;
    private final List<Double> xs = new ArrayList<>();
    private final List<Double> ys = new ArrayList<>();

    public d_2(String title) {
        this.title = title;
    }

    public void g(String title) {
        this.title = title;
    }

    public void a(int x, double y) {
        xs.add((double) x);
        ys.add(y);
    }
}
