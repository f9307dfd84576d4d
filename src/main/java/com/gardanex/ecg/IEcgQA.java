package com.gardanex.ecg;

/**
 * Lead QA type that inherits everything from IQA and adds nothing.
 */
public interface IEcgQA extends IQA {
    
    //completely inherits from IQA
    
}
