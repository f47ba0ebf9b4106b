package core;

/**
 * Base of the server's responses: whether the call succeeded, its code and raw text.
 */
public class BaseResult {
    public boolean _success;
    public int _responseCode;
    public String _response;
}
