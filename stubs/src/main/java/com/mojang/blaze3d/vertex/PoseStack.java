// Stand-in for Minecraft's pose stack (not served here): a stack of translate-and-scale transforms, no rotation.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
    private final Deque<double[]> stack = new ArrayDeque<>();
    private double[] pose = {0, 0, 0, 1, 1, 1};

    public void pushPose() { stack.push(pose.clone()); }
    public void popPose() { pose = stack.pop(); }

    public void translate(double x, double y, double z) {
        pose[0] += pose[3] * x;
        pose[1] += pose[4] * y;
        pose[2] += pose[5] * z;
    }

    public void translate(float x, float y, float z) { translate((double) x, (double) y, (double) z); }

    public double x(double x) { return pose[0] + pose[3] * x; }
    public double y(double y) { return pose[1] + pose[4] * y; }
}
