// Stand-in for hellocharts (the served 1.5.8 lacks members this app calls): only the members this app calls.
package lecho.lib.hellocharts.model;

/** One tick of an axis: its position in chart units and the text shown there. */
public class AxisValue {

    private float value;
    private String label;

    public AxisValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public AxisValue setValue(float value) {
        this.value = value;
        return this;
    }

    /** the text shown; the value itself when no label was set */
    public String getLabel() {
        return label != null ? label : String.valueOf(value);
    }

    public AxisValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
