/**
 * Stand-in of the framework's web module; the component requires it and uses none of its types.
 */
module com.zoho.yali.core.web {
}
