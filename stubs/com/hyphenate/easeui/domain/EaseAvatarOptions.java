// Stand-in for EaseIMKit (io.hyphenate:ease-im-kit), whose IM SDK can't load on a JVM: how chat
// avatars are drawn (shape 0 default, 1 round, 2 rectangle).
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {
    private int avatarShape;

    public int getAvatarShape() {
        return avatarShape;
    }

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }
}
