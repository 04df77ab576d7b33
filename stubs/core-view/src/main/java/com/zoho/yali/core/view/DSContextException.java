// Stand-in of the framework's data-source context failure.
package com.zoho.yali.core.view;

public class DSContextException extends Exception
{
}
