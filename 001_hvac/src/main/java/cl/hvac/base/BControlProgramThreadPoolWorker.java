package cl.hvac.base;

import javax.baja.log.Log;
import javax.baja.sys.Action;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.NotRunningException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BThreadPoolWorker;
import javax.baja.util.CoalesceQueue;
import javax.baja.util.Queue;
import javax.baja.util.ThreadPoolWorker;
import javax.baja.util.Worker;

/**
 * BControlProgramThreadPoolWorker
 */
public class BControlProgramThreadPoolWorker extends BThreadPoolWorker
{

  ////////////////////////////////////////////////////////////////
  // Property "queueMaxSize"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code queueMaxSize} property.
  * @see #getQueueMaxSize
  * @see #setQueueMaxSize
  */
  public static final Property queueMaxSize = newProperty(0, 1000, null);

  /**
   * Get the {@code queueMaxSize} property.
   * @see #queueMaxSize
   */
  public int getQueueMaxSize() { 
    return getInt(queueMaxSize); 
  }

  /**
   * Set the {@code queueMaxSize} property.
   * @see #queueMaxSize
   */
  public void setQueueMaxSize(int v) { 
    setInt(queueMaxSize, v, null); 
  }


  ////////////////////////////////////////////////////////////////
  // Property "isCoalescing"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code isCoalescing} property.
  * @see #getIsCoalescing
  * @see #setIsCoalescing
  */
  public static final Property isCoalescing = newProperty(0, true, null);


  /**
   * Get the {@code isCoalescing} property.
   * @see #isCoalescing
   */
  public boolean getIsCoalescing() { 
    return getBoolean(isCoalescing); 
  }

  /**
   * Set the {@code isCoalescing} property.
   * @see #isCoalescing
   */
  public void setIsCoalescing(boolean v) { 
    setBoolean(isCoalescing, v, null); 
  }


  ////////////////////////////////////////////////////////////////
  // Property "queueFillStatus"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code queueFillStatus} property.
  * @see #getQueueFillStatus
  * @see #setQueueFillStatus
  */
  public static final Property queueFillStatus = newProperty(1, 0, null);


  /**
   * Get the {@code queueFillStatus} property.
   * @see #queueFillStatus
   */
  public int getQueueFillStatus() { 
    return getInt(queueFillStatus); 
  }

  /**
   * Set the {@code queueFillStatus} property.
   * @see #queueFillStatus
   */
  public void setQueueFillStatus(int v) { 
    setInt(queueFillStatus, v, null); 
  }


  ////////////////////////////////////////////////////////////////
  // Property "queueFillStatusUpdateRate"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code queueFillStatusUpdateRate} property.
  * @see #getQueueFillStatusUpdateRate
  * @see #setQueueFillStatusUpdateRate
  */
  public static final Property queueFillStatusUpdateRate = newProperty(0, BRelTime.make(5000), null);


  /**
   * Get the {@code queueFillStatusUpdateRate} property.
   * @see #queueFillStatusUpdateRate
   */
  public BRelTime getQueueFillStatusUpdateRate() { return (BRelTime)get(queueFillStatusUpdateRate); }

  /**
   * Set the {@code queueFillStatusUpdateRate} property.
   * @see #queueFillStatusUpdateRate
   */
  public void setQueueFillStatusUpdateRate(BRelTime v) { set(queueFillStatusUpdateRate, v, null); }

  ////////////////////////////////////////////////////////////////
  // Action "calculateStats"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code calculateStats} action.
  * @see #calculateStats()
  */
  public static final Action calculateStats = newAction(0, null);


  /**
   * Invoke the {@code calculateStats} action.
   * @see #calculateStats
   */
  public void calculateStats() {  invoke(calculateStats, null, null); }




  //////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////  
  @Override
  public Type getType(){  return TYPE;  }


  public static final Type TYPE = Sys.loadType(BControlProgramThreadPoolWorker.class);
 
  
  /**
   * Current pool, replaced wholesale by createWorkerWithQueue; it stays null for an instance made
   * with the public no-arg constructor until getWorker is called.
   */
  private ThreadPoolWorker _worker;
  /**
   * Periodic calculateStats schedule, cancelled in stopped and before rescheduling in started.
   */
  private Clock.Ticket _ticket;

  /**
   * The factory overloads fill in 10 threads and a non-coalescing queue when those arguments are
   * omitted, so make(500) gives 10 threads over a 500-slot plain Queue.
   */
  public static BControlProgramThreadPoolWorker make(int queueSize)
  {
    return make(10, queueSize, false);
  }
 

  public static BControlProgramThreadPoolWorker make(int queueSize, boolean coalescing)
  {
    return make(10, queueSize, coalescing);
  }
  
  public static BControlProgramThreadPoolWorker make( int maxThreads, int queueSize)
  {
    return make(maxThreads, queueSize, false);
  }
  
  public static BControlProgramThreadPoolWorker make( int maxThreads, int queueSize, boolean coalescing)
  {
    return new BControlProgramThreadPoolWorker( maxThreads, queueSize, coalescing);
  }
  
  
  /**
   * Properties are set before the worker is built so that createWorkerWithQueue reads the
   * requested size, coalescing mode and thread count. changed ignores these sets because the
   * component is not yet running.
   */
  private BControlProgramThreadPoolWorker(int maxThreads, int queueSize, boolean coalescing){

    this.setIsCoalescing(coalescing);
    this.setQueueMaxSize(queueSize);
    this.setMaxThreads(maxThreads);
    this.createWorkerWithQueue();
    
    String msg = "CentraLine threadpool created with 3 args:";
    msg += "\nCoalescing = " + coalescing;
    msg += "\nQueueSize = " + queueSize;
    msg += "\nMaxThreads = " + maxThreads;
    
    _myLog.message(msg);  
  }
  
  /**
   * Leaves _worker null, and getWorker creates it lazily. executeAsync and doCalculateStats read
   * _worker directly, so getWorker must have run before them on an instance made this way.
   */
  public BControlProgramThreadPoolWorker(){  
  } 


  public Worker getWorker(){ 
   if(_myLog.isTraceOn())
     _myLog.trace("getWorker");
   
    if(_worker == null){
      createWorkerWithQueue();
    }
    
    return _worker;
  }
  
  
  @Override
  public void started() throws Exception{
    super.started();
      
    // Cancelling any earlier ticket keeps a restart from leaving two calculateStats schedules
    // running.
    if(_ticket != null){
      _ticket.cancel();
    }
    
    // The rate is read once here, so a later change to queueFillStatusUpdateRate takes effect only
    // on the next start; changed does not reschedule.
    _ticket = Clock.schedulePeriodically(this, 
        this.getQueueFillStatusUpdateRate(), calculateStats, null);

  }


  @Override
  public void stopped() throws Exception{
      super.stopped();
      if (_ticket != null) 
         _ticket.cancel();
  }
  
  
  @Override
  public void changed(Property property, Context cx) {
    // Edits made while stopped, including those in the private constructor, do nothing here; they
    // are picked up the next time a worker is built.
    if (!this.isRunning())  return;
    
    if(_myLog.isTraceOn())
      _myLog.trace(property.getName() + "-Property changed");

    // A new size or queue kind needs a new queue, so the whole worker is rebuilt and anything
    // still queued is dropped.
    if( property.equals(queueMaxSize) ||
        property.equals(isCoalescing)){
      
      this.createWorkerWithQueue();
    }
    
    
    // A change to the thread count is applied to the live worker without rebuilding it, so queued
    // work is kept.
    if(property.equals(maxThreads)){
      
      if(_worker != null){
        _worker.setMaxThreads(this.getMaxThreads());  
      }
    }
    
  }

  /**
   * Clears the old worker's queue, then creates a CoalesceQueue or a plain Queue bounded by
   * queueMaxSize. It wraps that queue in a new ThreadPoolWorker with the current maxThreads and
   * starts it under the worker thread name.
   */
  protected void createWorkerWithQueue(){
    
    
    Queue queue = null;
    
    if(_worker!=null){
      queue = (Queue)_worker.getTodo();      
    }
    
    if(queue!= null){
      queue.clear();          
    }

    Object o; 
    
    if(this.getIsCoalescing()){
      o = new CoalesceQueue(this.getQueueMaxSize());                            
    }  else  {
      o = new Queue(this.getQueueMaxSize());  
    }

    _worker = new ThreadPoolWorker((Worker.ITodo)o);        
    _worker.setMaxThreads(this.getMaxThreads()); 
    _worker.start(this.getWorkerThreadName());
  }
  
  
  /**
   * Publishes the queue's capacity and current length and runs through the calculateStats action
   * fired by the Clock ticket. With a 1000-slot queue holding 37 items, queueMaxSize stays 1000
   * and queueFillStatus becomes 37.
   */
  public void doCalculateStats(){
    
    Queue queue = (Queue)_worker.getTodo();
      this.setQueueMaxSize(queue.maxSize());
      this.setQueueFillStatus(queue.size());
  }
  
  /**
   * Hands r to the pool's queue, where worker threads pick it up. When the component is not
   * running or has no queue, NotRunningException is thrown instead of queuing.
   */
  public void executeAsync(Runnable r){
    
    Queue queue = (Queue)_worker.getTodo();      
    
    if( this.isRunning() && queue != null )
      queue.enqueue(r); // The item gets queued in this call.
    else throw new NotRunningException();
      
  }
     
    ////////////////////////////////////////////////////////////////
    // Logging 
    ////////////////////////////////////////////////////////////////
  
    public static final Log _myLog = Log.getLog("clHVAC");   
}
