// Stand-in for Minecraft's mouse handler (not served here): the last cursor position the host moved to.
package net.minecraft.client;

public class MouseHandler {
    private double x;
    private double y;

    public double xpos() { return x; }
    public double ypos() { return y; }

    public void setPos(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
