/*
 * Implements one Function1 whose behaviour is picked by kind, with first, second and third holding
 * the values each branch casts and uses. Kind 0 asks for device authentication before a
 * BackupRemover for the given job can run, or writes a message into the third state when no prompt
 * can be shown. Kind 1 adds one interval of rows to a lazy column, and kind 2 is a predicate over
 * string keys. Kind 3 tries to keep a persistable permission for each picked URI and merges them
 * into a list state, and any other kind forwards a checked value with a VolumeCandidate's
 * startBlock to a Function3. The casts in each branch must match what the constructor was given
 * for that kind, or a ClassCastException follows.
 */
package app.backup;

import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.ui.focus.FocusManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.ContextWrapper;
import android.net.Uri;
import app.backup2.BackupJob2;
import app.mount.AppLog;
import app.privolia.VolumeCandidate;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The fields are typed Object so that one class can serve several kinds, and what first, second
 * and third hold depends on kind.
 */
public final class BackupActionHandler implements Function1 {
   public final Object second;
   public final Object third;
   /**
    * Selects the branch in invoke: 0 to 3 have their own cases and any other value reaches the
    * default.
    */
   public final int kind;
   public final Object first;


   public BackupActionHandler(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Builds the kind 3 handler. first is the context whose content resolver keeps the URI
    * permissions, second is the list state and third is the focus manager that is cleared after
    * the update.
    */
   public BackupActionHandler(FocusManager third, Context first, MutableState second) {
      this.kind = 3;
      this.third = third;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         BackupJob2 job = (BackupJob2)value;
         Intrinsics.checkNotNullParameter(job, "job");
         Context context = (Context)this.first;
         String title = context.getString(2131689570);
         Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
         // onSuccess is handed to PromptCallback and is not invoked directly anywhere in this
         // branch.
         BackupRemover onSuccess = new BackupRemover(context, job, (MutableState)this.second, 0);

         // Unwrap the context until the hosting activity is found
         Context base;
         // Stops at the first FragmentActivity, or at the first context that is not a ContextWrapper. That
         // context then yields a null activity.
         for(base = context; base instanceof ContextWrapper && !(base instanceof FragmentActivity); base = ((ContextWrapper)base).getBaseContext()) {
         }

         FragmentActivity activity;
         if(base instanceof FragmentActivity) {
            activity = (FragmentActivity)base;
         } else {
            activity = null;
         }

         BiometricManager lockCheck = BiometricManager.from(context);
         // True only when canAuthenticate returns 0; any other result sends the code to the
         // message path.
         boolean canAuthenticate;
         // The same 33023 value is used here and for the allowed authenticators below. Keep the two equal so the check
         // matches the prompt shown.
         if(lockCheck.canAuthenticate(33023) == 0) {
            canAuthenticate = true;
         } else {
            canAuthenticate = false;
         }

         // BiometricPrompt is built on a FragmentActivity, so both a found activity and a passing
         // check are needed. If either is missing, the message is set instead of showing a prompt.
         if(activity != null && canAuthenticate) {
            BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(context), new PromptCallback(onSuccess));
            BiometricPrompt.PromptInfo.Builder info = new BiometricPrompt.PromptInfo.Builder();
            info.setTitle(title);
            info.setAllowedAuthenticators(33023);
            prompt.authenticate(info.build());
         } else {
            AppLog.INSTANCE.emit("Backup password not shown: this phone has no screen lock to check");
            String message = context.getString(2131689574);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ((MutableState)this.third).setValue(message);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         LazyListIntervalContent listScope = (LazyListIntervalContent)value;
         Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
         List items = (List)this.first;
         int size = items.size();
         ListKeyLambdas keys = new ListKeyLambdas(23);
         // The interval covers size entries, one per element of items. Keys come from
         // ItemIndexLambda, content types from ItemContentType, and each row is drawn by
         // DriveListItemContent using items, second and third.
         LazyListInterval itemContent = new LazyListInterval(new ItemIndexLambda(keys, items, 0), new ItemContentType(2, items), (Function4) new ComposableLambdaImpl(-632812321, true, new DriveListItemContent(items, (NodeHolder)this.second, (Set)this.third)));
         // When items is empty, size is 0 and the interval adds no rows.
         listScope.getIntervals().addInterval(size, itemContent);
         return Unit.INSTANCE;
      }
      case 2: {
         String key = (String)value;
         Intrinsics.checkNotNullParameter(key, "key");
         Set detachedKeys = (Set)this.first;
         Intrinsics.checkNotNullParameter(detachedKeys, "detachedKeys");
         String vendorProduct = (String)this.second;
         Intrinsics.checkNotNullParameter(vendorProduct, "vendorProduct");
         Set stillAttachedKeys = (Set)this.third;
         Intrinsics.checkNotNullParameter(stillAttachedKeys, "stillAttachedKeys");
         boolean matches;
         // A key in detachedKeys always matches. Otherwise it must pass StringsKt.startsWith against
         // vendorProduct followed by ":" and also be absent from stillAttachedKeys. For example,
         // vendorProduct "abc" gives the prefix "abc:".
         if(!detachedKeys.contains(key)) {
            StringBuilder prefix = new StringBuilder();
            prefix.append(vendorProduct);
            prefix.append(":");
            matches = StringsKt.startsWith(key, prefix.toString(), false);
            if(matches && !stillAttachedKeys.contains(key)) {
               matches = true;
            } else {
               matches = false;
            }
         } else {
            matches = true;
         }

         // For example, with vendorProduct "abc", key "abc:1" matches unless stillAttachedKeys
         // holds it, while key "xyz:1" matches only if detachedKeys holds it.
         return Boolean.valueOf(matches);
      }
      case 3: {
         Context context = (Context)this.first;
         Iterable uris = (List)value;
         Intrinsics.checkNotNullParameter(uris, "uris");
         Iterator<Uri> iterator = uris.iterator();

         // Each URI gets its own try, so one failing permission does not stop the rest of the
         // loop.
         while(iterator.hasNext()) {
            Uri uri = iterator.next();
            try {
               context.getContentResolver().takePersistableUriPermission(uri, 1);
            } catch (Exception ignored) {
               // The URI is still added when its permission cannot be kept
            }
         }

         // For example, a current list [a, b] and uris [b, c] give [a, b, c]. distinct keeps the
         // first occurrence, so existing entries keep their place.
         MutableState listState = (MutableState)this.second;
         // The new list is built from the current list and uris by CollectionsKt.plus, then CollectionsKt.distinct.
         listState.setValue(CollectionsKt.distinct(CollectionsKt.plus((List)listState.getValue(), uris)));
         ((FocusManager)this.third).clearFocus(false);
         return Unit.INSTANCE;
      }
      default: {
         // booleanValue is called only to fail on a null argument; the boxed Boolean is what gets
         // passed on.
         Boolean checked = (Boolean)value;
         checked.booleanValue();
         // The Function3 receives second as the string, then this startBlock, then the checked
         // flag, in that order.
         Long startBlock = ((VolumeCandidate)this.third).startBlock;
         ((Function3)this.first).invoke((String)this.second, startBlock, checked);
         return Unit.INSTANCE;
      }
      }
   }
}
