package com.transitionseverywhere;

public class a_2 extends j {

    public a_2() {
        // Configured in the constructor, so every instance starts fully set up.
        init();
    }

    private void init() {
        aI(1);
        f(new d(2))
                .f(new com.transitionseverywhere.b_2())
                .f(new d(1));
    }
}
