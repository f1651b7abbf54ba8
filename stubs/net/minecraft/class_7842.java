// Stand-in for Minecraft's class_7842 (TextWidget): a line of text.
package net.minecraft;

public class class_7842 extends class_339 {
    public class_7842(int x, int y, int width, int height, class_2561 message, class_327 textRenderer) {
        super(x, y, width, height, message);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(null, message, method_46426(), method_46427(), 0xFFFFFFFF);
    }
}
