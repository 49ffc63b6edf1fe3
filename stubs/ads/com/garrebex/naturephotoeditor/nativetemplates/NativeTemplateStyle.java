/* Stand-in for the native-ad template module's style (not served). */
package com.garrebex.naturephotoeditor.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
