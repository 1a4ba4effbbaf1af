package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import app.backup2.BackupJob2;
import app.mount.AppLog;
import app.privolia.VolumeCandidate;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * kind decides how first, second and third are cast. Kinds 0 to 3 have their own branches. Any
 * other kind is a check toggle for a VolumeCandidate.
 */
public final class BackupActionHandler implements Function1 {
   public final Object second;
   public final Object third;
   public final int kind;
   public final Object first;


   public BackupActionHandler(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixes kind 3. first is the Context, second is the uri list state, and third is notified after
    * the list is updated.
    */
   public BackupActionHandler(l0.i_2 third, Context first, MutableState second) {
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
         AuthSuccessAction onSuccess = new AuthSuccessAction(context, job, (MutableState)this.second, 0);

         // Unwrap the context until the hosting activity is found
         Context base;
         // Stops at the first I1.s_2, or at the first context that is not a ContextWrapper. That
         // context then yields a null activity.
         for(base = context; base instanceof ContextWrapper && !(base instanceof I1.s_2); base = ((ContextWrapper)base).getBaseContext()) {
         }

         I1.s_2 activity;
         if(base instanceof I1.s_2) {
            activity = (I1.s_2)base;
         } else {
            activity = null;
         }

         E1.q_2 lockCheck = new E1.q_2(context, 2);
         boolean canAuthenticate;
         // The same 33023 value is used here and for info.d below. Keep the two equal so the check
         // matches the prompt shown.
         if((new l2.m_2(lockCheck)).h(33023) == 0) {
            canAuthenticate = true;
         } else {
            canAuthenticate = false;
         }

         // The prompt needs both a hosting activity and a passing check. Otherwise the message is
         // put in the third state instead.
         if(activity != null && canAuthenticate) {
            I1.w_2 prompt = new I1.w_2(activity, j1.b_2.m(context), new PromptCallback(onSuccess));
            q.q_2 info = new q.q_2();
            info.a = title;
            info.d = 33023;
            prompt.b(info.a());
         } else {
            AppLog.INSTANCE.emit("Backup password not shown: this phone has no screen lock to check");
            String message = context.getString(2131689574);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ((MutableState)this.third).setValue(message);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         D.g listScope = (D.g)value;
         Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
         List items = (List)this.first;
         int size = items.size();
         ListKeyLambdas keys = new ListKeyLambdas(23);
         // The item count comes from items.size(). The key lambda, the content type and the row
         // content all read the same items list.
         D.f_2 itemContent = new D.f_2(new ItemIndexLambda(keys, items, 0), new D0.Y_2(2, items), new ComposableLambdaImpl(-632812321, new DriveListItemContent(items, (NodeHolder)this.second, (Set)this.third), true));
         listScope.b.a(size, itemContent);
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
         // A key in detachedKeys always matches. Otherwise it must pass A3.n_2.e0 against
         // vendorProduct followed by ":" and also be absent from stillAttachedKeys. For example,
         // vendorProduct "abc" gives the prefix "abc:".
         if(!detachedKeys.contains(key)) {
            StringBuilder prefix = new StringBuilder();
            prefix.append(vendorProduct);
            prefix.append(":");
            matches = A3.n_2.e0(key, prefix.toString(), false);
            if(matches && !stillAttachedKeys.contains(key)) {
               matches = true;
            } else {
               matches = false;
            }
         } else {
            matches = true;
         }

         return Boolean.valueOf(matches);
      }
      case 3: {
         Context context = (Context)this.first;
         Iterable uris = (List)value;
         Intrinsics.checkNotNullParameter(uris, "uris");
         Iterator<Uri> iterator = uris.iterator();

         while(iterator.hasNext()) {
            Uri uri = iterator.next();
            try {
               // Flag 1 asks to keep read access only. All grants are tried before the list is
               // updated.
               context.getContentResolver().takePersistableUriPermission(uri, 1);
            } catch (Exception ignored) {
               // The URI is still added when its permission cannot be kept
            }
         }

         MutableState listState = (MutableState)this.second;
         // The new list is built from the current list and uris by e3.o_2.s0, then e3.o_2.i0.
         listState.setValue(e3.o_2.i0(e3.o_2.s0((List)listState.getValue(), uris)));
         // third is notified only after the list state holds the merged uris.
         l0.i_2.a((l0.i_2)this.third);
         return Unit.INSTANCE;
      }
      default: {
         Boolean checked = (Boolean)value;
         // Unboxing throws if checked is null.
         checked.booleanValue();
         Long startBlock = ((VolumeCandidate)this.third).startBlock;
         ((Function3)this.first).invoke((String)this.second, startBlock, checked);
         return Unit.INSTANCE;
      }
      }
   }
}
