/* Stand-in for the Hikvision HUI stepper (com.hik.hui.stepper): the value of a stepper with its bounds and step. */
package com.hik.hui.stepper.base;

public class StepperModel {
    private Number stepperValue = 0;
    private final Number minStepperValue = 0;
    private final Number maxStepperValue = 100;
    private final Number step = 1;

    public Number getStepperValue() {
        return stepperValue;
    }

    public void setStepperValue(Number value) {
        stepperValue = value == null ? minStepperValue : value;
    }

    public Number getMinStepperValue() {
        return minStepperValue;
    }


    public Number getMaxStepperValue() {
        return maxStepperValue;
    }


    public Number getStep() {
        return step;
    }

}
