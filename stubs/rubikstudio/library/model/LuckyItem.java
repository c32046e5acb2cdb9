// Stand-in for the LuckyWheel library's segment (see LuckyWheelView).
package rubikstudio.library.model;

public class LuckyItem {

    public String topText;
    public int color;
}
