// Stand-in for JEI's IDrawable (stubs/): something JEI can show, such as a category icon; nothing renders.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
