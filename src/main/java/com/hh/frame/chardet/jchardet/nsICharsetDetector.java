/*
 * Declares a detector that takes byte buffers with a length, after Init is given an observer.
 */
package com.hh.frame.chardet.jchardet;

public interface nsICharsetDetector
{    
    
    public void Init(nsICharsetDetectionObserver aObserver);
    
    public boolean DoIt(byte[] aBuf, int aLen);
    
    public void Done();
    
}
