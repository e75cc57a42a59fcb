// Stand-in for an unnamed popup-menu helper class; the app only declares a field of this type.
package i2;

public class a_2 {
}
