package com.transitionseverywhere;

public class a_2 extends TransitionSet {

    public a_2() {
        // Configured in the constructor, so every instance starts fully set up.
        init();
    }

    private void init() {
        setOrdering(1);
        addTransition(new Fade(2))
                .addTransition(new ChangeBounds())
                .addTransition(new Fade(1));
    }
}
