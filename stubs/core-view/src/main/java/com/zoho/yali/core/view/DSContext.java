// Stand-in of the framework's data-source context.
package com.zoho.yali.core.view;

public interface DSContext extends AutoCloseable
{
    /**
     * The stand-in's contexts hold nothing to release.
     */
    @Override
    default void close()
    {
    }
}
