/*
 * Keeps one effect's id, name, preview and gif strings, all fixed at construction. getPreviewUrl
 * and getDownloadUrl both return the gif string.
 */
package model;

/**
 * One effect of the effects server's list: {"id","name","preview","gif"}.
 */
public class EffectItem {
    private final String id;
    private final String name;
    private final String preview;
    private final String gif;

    public EffectItem(String id, String name, String preview, String gif) {
        this.id = id;
        this.name = name;
        this.preview = preview;
        this.gif = gif;
    }

    public String getId() {return id;}

    public String getName() {return name;}

    public String getPreview() {return preview;}

    public String getGif() {return gif;}

    public String getPreviewUrl() {return gif;}

    public String getDownloadUrl() {return gif;}
}
