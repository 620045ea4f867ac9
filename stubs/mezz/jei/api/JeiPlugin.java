// Stand-in for JEI's JeiPlugin (stubs/): marks an IModPlugin class for the launcher to find and hand to the JeiRuntime.
package mezz.jei.api;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface JeiPlugin {
}
