// Stand-in for JEI's IJeiHelpers (stubs/): the helpers JEI offers plugins during registration.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
