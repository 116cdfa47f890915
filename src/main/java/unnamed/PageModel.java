/*
 * Holds one item's display and state fields, gives it value equality over all sixteen of them, and
 * nests Snapshot, which carries a request's version, payload, timestamp and reference count.
 * equals and hashCode go through the same fields in the same order, so models that are equal also
 * hash alike. copy makes a shallow duplicate that shares every referenced object with the
 * original, including the Snapshot. LoaderStrategy reads a Snapshot's payload as a request's ad
 * slot and its timestamp as that request's timeout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public class PageModel {

    /**
     * Compared through AdPositionLoader2's own equals, so two models match on this field only as
     * far as that class defines equality.
     */
    private AdPositionLoader2 style;
    /**
     * The first field equals compares and the first folded into hashCode.
     */
    private int weight;
    private String iconUrl;
    private String title;
    /**
     * Adds 79 to the hash when true and 97 when false, the same pair used for visible.
     */
    private boolean enabled;

    /**
     * The only field marked nullable; equals treats null as a value that matches only null, and
     * hashCode folds null in as 43.
     */
    @Nullable
    private AdEventListener handler;
    /**
     * Kept by reference and shared with every copy; it takes part in equality, so two models that
     * differ only in their Context are unequal.
     */
    private Context context;
    private AdCallback2 palette;
    private String summary;
    private int pageCount;

    private String label;
    private boolean visible;
    private String description;
    /**
     * copy leaves this at 0 while equals compares it, so a copy of a model whose size is 3 is
     * unequal to the model until setSize(3) is called on the copy.
     */
    private int size;


    private int position;
    /**
     * The shared request snapshot; copy passes the same instance to the duplicate, so a retain on
     * it shows through both models.
     */
    private Snapshot ref;



    public Context getContext() {
        long l = System.currentTimeMillis();
        Context result = this.context;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709745971240L) {
            System.out.println(l2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stores the reference as given, so the Context stays reachable for as long as this model is.
     */
    public void setContext(Context context) {
        long l = System.currentTimeMillis();
        this.context = context;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709745971240L) {
            System.out.println(l2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public AdCallback2 getPalette() {
        long l = System.currentTimeMillis();
        AdCallback2 result = this.palette;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709745971240L) {
            System.out.println(l2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setPalette(AdCallback2 palette) {
        long l = System.currentTimeMillis();
        this.palette = palette;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709745971240L) {
            System.out.println(l2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * May return null; callers must check before calling into it.
     */
    @Nullable
    public AdEventListener getHandler() {
        long l = System.currentTimeMillis();
        AdEventListener result = this.handler;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709745971240L) {
            System.out.println(l2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Null is allowed and clears the handler; equals then matches only models whose handler is
     * also null.
     */
    public void setHandler(@Nullable AdEventListener handler) {
        long l = System.currentTimeMillis();
        this.handler = handler;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709745971240L) {
            System.out.println(l2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isEnabled() {
        long l = System.currentTimeMillis();
        boolean result = this.enabled;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709745971240L) {
            System.out.println(l2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setEnabled(boolean enabled) {
        long l = System.currentTimeMillis();
        this.enabled = enabled;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709745971240L) {
            System.out.println(l2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reads every field through its getter rather than directly, so a subclass that overrides a
     * getter changes what is compared.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        // Identity returns true before any field is read.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971240L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (!(o instanceof PageModel)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971240L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            PageModel other = (PageModel) o;
            // Asks the other object whether it accepts this one, so a subclass that narrows
            // canEqual to its own type can refuse equality with a plain PageModel whichever side
            // equals is called on.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971240L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getWeight() != other.getWeight()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971240L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getPageCount() != other.getPageCount()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971240L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.isVisible() != other.isVisible()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971240L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getSize() != other.getSize()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971240L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.isEnabled() != other.isEnabled()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971240L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getPosition() != other.getPosition()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971240L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                // The reference fields follow; both null counts as equal, one null as unequal, and
                // otherwise the field's own equals decides.
                AdPositionLoader2 thisStyle = this.getStyle();
                AdPositionLoader2 otherStyle = other.getStyle();
                if (thisStyle == null) {
                    if (otherStyle != null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971241L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisStyle.equals(otherStyle)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709745971241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                String thisIconUrl = this.getIconUrl();
                String otherIconUrl = other.getIconUrl();
                if (thisIconUrl == null) {
                    if (otherIconUrl != null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971241L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisIconUrl.equals(otherIconUrl)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709745971241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                String thisTitle = this.getTitle();
                String otherTitle = other.getTitle();
                if (thisTitle == null) {
                    if (otherTitle != null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971241L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisTitle.equals(otherTitle)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709745971241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                AdEventListener thisHandler = this.getHandler();
                AdEventListener otherHandler = other.getHandler();
                if (thisHandler == null) {
                    if (otherHandler != null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971241L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisHandler.equals(otherHandler)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709745971241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                Context thisContext = this.getContext();
                Context otherContext = other.getContext();
                if (thisContext == null) {
                    if (otherContext != null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971241L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisContext.equals(otherContext)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709745971241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                AdCallback2 thisPalette = this.getPalette();
                AdCallback2 otherPalette = other.getPalette();
                if (thisPalette == null) {
                    if (otherPalette != null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971241L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisPalette.equals(otherPalette)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709745971241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // thisText and otherText are reused in turn for summary, label and description.
                String thisText = this.getSummary();
                String otherText = other.getSummary();
                if (thisText == null) {
                    if (otherText != null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971241L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709745971241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                thisText = this.getLabel();
                otherText = other.getLabel();
                if (thisText == null) {
                    if (otherText != null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971241L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709745971241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                thisText = this.getDescription();
                otherText = other.getDescription();
                if (thisText == null) {
                    if (otherText != null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971241L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709745971241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // Compared through Snapshot.equals, which includes refCount, so two models whose
                // snapshots differ only by one retain call are unequal.
                Snapshot thisRef = this.getRef();
                Snapshot otherRef = other.getRef();
                if (thisRef == null) {
                    if (otherRef != null) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709745971241L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisRef.equals(otherRef)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709745971241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971241L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Reached only when all sixteen fields matched.
                return true;
            }
        }
    }

    /**
     * Folds the same sixteen fields as equals, in the same order, multiplying by 59 at each step;
     * a null adds 43, true adds 79 and false adds 97.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        byte nullHash = 43;
        int result = 1;
        // Worked from default values: (1*59+0)*59+0 = 3481, then 3481*59+97 = 205476 for visible
        // false; int arithmetic wraps without error as the result grows.
        result = (result * 59 + this.getWeight()) * 59 + this.getPageCount();
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = (result * 59 + this.getSize()) * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getPosition();
        AdPositionLoader2 style = this.getStyle();
        result = result * 59 + (style == null ? nullHash : style.hashCode());
        String iconUrl = this.getIconUrl();
        result = result * 59 + (iconUrl == null ? nullHash : iconUrl.hashCode());
        String title = this.getTitle();
        result = result * 59 + (title == null ? nullHash : title.hashCode());
        AdEventListener handler = this.getHandler();
        result = result * 59 + (handler == null ? nullHash : handler.hashCode());
        Context context = this.getContext();
        result = result * 59 + (context == null ? nullHash : context.hashCode());
        AdCallback2 palette = this.getPalette();
        result = result * 59 + (palette == null ? nullHash : palette.hashCode());
        String text = this.getSummary();
        result = result * 59 + (text == null ? nullHash : text.hashCode());
        text = this.getLabel();
        result = result * 59 + (text == null ? nullHash : text.hashCode());
        text = this.getDescription();
        result = result * 59 + (text == null ? nullHash : text.hashCode());
        Snapshot ref = this.getRef();
        // Includes the Snapshot's hash, which moves whenever retain raises its refCount; a model
        // used as a hash-based set entry or map key must not have its snapshot retained, or any
        // field set, while it is stored there.
        result = result * 59 + (ref == null ? nullHash : ref.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * True for any PageModel, subclasses included unless they override this.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof PageModel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getSummary() {
        long start = System.currentTimeMillis();
        String result = this.summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setSummary(String summary) {
        long start = System.currentTimeMillis();
        this.summary = summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getPosition() {
        long start = System.currentTimeMillis();
        int result = this.position;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getPageCount() {
        long start = System.currentTimeMillis();
        int result = this.pageCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setPageCount(int pageCount) {
        long start = System.currentTimeMillis();
        this.pageCount = pageCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String result = this.iconUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setIconUrl(String iconUrl) {
        long start = System.currentTimeMillis();
        this.iconUrl = iconUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public AdPositionLoader2 getStyle() {
        long start = System.currentTimeMillis();
        AdPositionLoader2 result = this.style;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setStyle(AdPositionLoader2 style) {
        long start = System.currentTimeMillis();
        this.style = style;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean result = this.visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setDescription(String description) {
        long start = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Replaces only this model's reference; models copied earlier keep the old snapshot.
     */
    public void setRef(Snapshot ref) {
        long start = System.currentTimeMillis();
        this.ref = ref;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public Snapshot getRef() {
        long start = System.currentTimeMillis();
        Snapshot result = this.ref;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getWeight() {
        long start = System.currentTimeMillis();
        int result = this.weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setWeight(int weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getSize() {
        long start = System.currentTimeMillis();
        int result = this.size;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The only setter whose value copy does not carry over.
     */
    public void setSize(int size) {
        long start = System.currentTimeMillis();
        this.size = size;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setPosition(int position) {
        long start = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Copies every field except size.
    public PageModel copy() {
        long start = System.currentTimeMillis();
        // Assigns the fields directly instead of through the setters; every referenced object is
        // shared, not cloned.
        PageModel copy = new PageModel();
        copy.style = this.style;
        copy.pageCount = this.pageCount;
        copy.title = this.title;
        copy.label = this.label;
        copy.handler = this.handler;
        copy.context = this.context;
        copy.palette = this.palette;
        copy.summary = this.summary;
        copy.visible = this.visible;
        copy.description = this.description;
        copy.iconUrl = this.iconUrl;
        copy.weight = this.weight;
        copy.enabled = this.enabled;
        copy.position = this.position;
        // The same snapshot instance, so refCount changes made through either model appear in the
        // other.
        copy.ref = this.ref;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return copy;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Joins the fields in the order style, weight, iconUrl, title, handler, context, palette,
        // summary, pageCount, label, visible, description, size, enabled, position, ref, with a
        // decoded piece of text before each field and one after the last. Null fields print as
        // null, and ref prints through Snapshot.toString.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStyle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIconUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHandler()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPalette()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPageCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isVisible()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPosition()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRef()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Request data that models share: a version, a TextHolder payload, a timestamp, and a
     * reference count written only by retain and the private setRefCount. LoaderStrategy returns
     * the payload as the position's ad slot and the timestamp as its timeout, and falls back to
     * null and 0 when it holds no snapshot.
     */
    public static class Snapshot {
        /**
         * volatile so that getRefCount, which takes no lock, sees the latest count that retain
         * wrote on another thread.
         */
        private volatile int refCount = 0;
        private int version;
        private TextHolder payload;
        /**
         * Read by LoaderStrategy.getGroups as the request timeout; no unit or range is enforced
         * here.
         */
        private long timestamp;

        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Lists refCount, version, payload and timestamp, each after a decoded piece of text.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getRefCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVersion()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPayload()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setTimestamp(long timestamp) {
            long start = System.currentTimeMillis();
            this.timestamp = timestamp;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public long getTimestamp() {
            long start = System.currentTimeMillis();
            long result = this.timestamp;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getRefCount() {
            long start = System.currentTimeMillis();
            int result = this.refCount;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private void setRefCount(int refCount) {
            long start = System.currentTimeMillis();
            this.refCount = refCount;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean canEqual(Object other) {
            long start = System.currentTimeMillis();
            boolean result = other instanceof Snapshot;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Compares refCount, version and timestamp first, then the payload, where null matches
         * only null; because refCount counts, a snapshot no longer equals one that was equal to it
         * before a retain.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971240L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Snapshot)) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971240L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Snapshot other = (Snapshot) o;
            if (!other.canEqual(this)) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971240L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getRefCount() != other.getRefCount()) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971240L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getVersion() != other.getVersion()) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971240L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getTimestamp() != other.getTimestamp()) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971240L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$payload = getPayload();
            Object other$payload = other.getPayload();
            if (this$payload == null ? other$payload != null : !this$payload.equals(other$payload)) {
                long end = System.currentTimeMillis();
                if (end - start > 1709745971240L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // With every field at its default: 1*59+0 = 59, then 59*59+0 = 3481, then 3481*59+0 =
            // 205379 for timestamp 0, and 205379*59+43 = 12117404 for a null payload.
            result = result * PRIME + getRefCount();
            result = result * 59 + getVersion();
            long $timestamp = getTimestamp();
            // Folds the long into an int by XOR of its halves: 5000 stays 5000, while 4294967297
            // (2^32+1) gives 1 ^ 4294967297 = 4294967296, whose low 32 bits cast to 0.
            result = result * 59 + (int)($timestamp >>> 32 ^ $timestamp);
            Object $payload = getPayload();
            result = result * 59 + ($payload == null ? 43 : $payload.hashCode());
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * synchronized because refCount++ is a read followed by a write, which volatile alone does
         * not make atomic; with the lock, two threads retaining at once both count. Each call adds
         * one, so three retains from 0 leave 3.
         */
        synchronized public void retain() {
            long start = System.currentTimeMillis();
            refCount++;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * LoaderStrategy.getSections returns this as the position's ad slot.
         */
        public TextHolder getPayload() {
            long start = System.currentTimeMillis();
            TextHolder result = this.payload;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setPayload(TextHolder payload) {
            long start = System.currentTimeMillis();
            this.payload = payload;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getVersion() {
            long start = System.currentTimeMillis();
            int result = this.version;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setVersion(int version) {
            long start = System.currentTimeMillis();
            this.version = version;
            long end = System.currentTimeMillis();
            if (end - start > 1709745971240L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
