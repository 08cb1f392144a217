/*
 * Component subscriber that invokes one fixed action on a target component each time a
 * BControlProgramService instance reports a change to its pulse property.
 */
package cl.hvac;

import cl.hvac.base.BControlProgramService;

import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;

public class PulseSubscriber extends Subscriber
{
    private BComponent _targetComponent;
    private Action _targetAction;

    public PulseSubscriber(BComponent targetComponent, Action targetAction)
    {
        _targetComponent = targetComponent;
        _targetAction = targetAction;
    }

    @Override
    public void event(BComponentEvent event)
    {
        // react only to a change of the service's pulse property
        if(event.getId() == 0 &&
                event.getSourceComponent().getType().is(BControlProgramService.TYPE))
        {
            if(event.getSlot().equals(BControlProgramService.pulse))
            {
                // The action receives null as its argument on every pulse change, whatever the new
                // pulse value is.
                this._targetComponent.invoke(_targetAction, null);
            }
        }
    }
}
