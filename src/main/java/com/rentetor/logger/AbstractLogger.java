/*
 * Provides a base logger that checks whether a level is enabled before passing each error or info
 * call to abstract hooks that subclasses implement. By default error calls go through and info
 * calls are dropped. Subclasses can override the two enabled checks to change this.
 * getFormattedMsg builds a message prefixed with the caller class's simple name, for use by the
 * hooks.
 */
package com.rentetor.logger;

public abstract class AbstractLogger implements Logger {

    @Override
    public void error(Class<?> tagClass, Object... objs) {
        if (isErrorEnabled()) {
            errorImpl(tagClass, objs);
        }
    }

    @Override
    public void error(Class<?> tagClass, Throwable t) {
        if (isErrorEnabled()) {
            errorImpl(tagClass, t);
        }
    }

    @Override
    public void info(Class<?> tagClass, Object... objs) {
        if (isInfoEnabled()) {
            infoImpl(tagClass, objs);
        }
    }

    @Override
    public void info(Class<?> tagClass, Throwable t) {
        if (isInfoEnabled()) {
            infoImpl(tagClass, t);
        }
    }

    public boolean isErrorEnabled() {
        return true;
    }

    public boolean isInfoEnabled() {
        // Info output is off unless a subclass overrides this, so info calls go nowhere by
        // default.
        return false;
    }

    public String getTagString(Class<?> tagClass) {
        // The tag uses the simple name, so a class Foo gives "[Foo]:".
        return "[" + tagClass.getSimpleName() + "]:";
    }

    /**
     * With exactly one argument it is joined straight to the tag. Otherwise each argument is
     * followed by a space, so class Foo with ("a", 1) gives "[Foo]:a 1 " with a trailing space. An
     * empty array also takes the loop branch and yields just the tag.
     */
    public String getFormattedMsg(Class<?> tagClass, Object... objs) {
        if (objs.length == 1) {
            return getTagString(tagClass) + objs[0];
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getTagString(tagClass));
            for (Object obj : objs) {
                stringBuilder.append(obj);
                stringBuilder.append(' ');
            }
            return stringBuilder.toString();
        }
    }

    protected abstract void errorImpl(Class<?> tagClass, Throwable t);

    protected abstract void errorImpl(Class<?> tagClass, Object... objs);

    protected abstract void infoImpl(Class<?> tagClass, Throwable t);

    protected abstract void infoImpl(Class<?> tagClass, Object... objs);


}
